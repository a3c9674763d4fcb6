/*
 * Tags each of five date and time types with a numeric code from 1 to 5.
 */
package org.renmeto.bedrock.util.date;

/**
 * 日期范围类型
 *
 * @Description: 日期范围类型
 */
public enum DateRangeType {

    /**
     * java.util.Date
     */
    DATE(1),

    /**
     * java.time.LocalDateTime
     */
    LOCAL_DATE_TIME(2),

    /**
     * java.time.LocalDate
     */
    LOCAL_DATE(3),

    /**
     * java.time.LocalTime
     */
    LOCAL_TIME(4),

    /**
     * java.sql.Timestamp
     */
    TIMESTAMP(5) ;

    public final int value ;

    /**
     * This overloads Object.equals rather than overriding it. DATE.equals(1) is true, but an
     * Integer argument binds to equals(Object).
     */
    public boolean equals(int value) {
        return this.value == value ;
    }

    public int getValue() {
        return value ;
    }


    DateRangeType(int value) {
        this.value = value ;
    }
}
