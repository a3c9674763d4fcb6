/*
 * Holds a start and an end for each of five date and time types. Lombok generates the accessors,
 * equals, hashCode, toString, a no-arg constructor and an all-fields constructor in declaration
 * order.
 */
package org.renmeto.bedrock.util.date;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 日期实体范围
 *
 * @Description: 日期实体范围
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DateRange {
    Date startDate ;
    Date endDate ;
    LocalDateTime startLocalDateTime ;
    LocalDateTime endLocalDateTime ;
    LocalDate startLocalDate ;
    LocalDate endLocalDate ;
    LocalTime startLocalTime ;
    LocalTime endLocalTime ;
    Timestamp startTimestamp ;
    Timestamp endTimestamp ;
}
