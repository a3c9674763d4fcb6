/*
 * Checks DateConvert's conversions. A Duration is read as a time of day, once with its nanoseconds
 * and once without. Dates are wrapped in Calendars, one at a time and as an array. A Date is
 * turned into the calendar day of the JVM default zone; that test swaps the JVM-wide default and
 * restores it in a finally block, so later tests see the original zone.
 */
package org.renmeto.bedrock.util.date;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DateConvertTest {

    @Test
    void convertsDurationsAndDates() {
        Duration duration = Duration.ofHours(1).plusMinutes(2).plusSeconds(3).plusNanos(5);
        // 1 h 2 min 3 s 5 ns maps to 01:02:03.000000005, and the no-nano variant drops the 5 ns.
        assertEquals(LocalTime.of(1, 2, 3, 5), DateConvert.toLocalTime(duration));
        assertEquals(LocalTime.of(1, 2, 3), DateConvert.toLocalTimeNoNanoTime(duration));

        Date first = new Date(1_000L);
        Date second = new Date(2_000L);
        assertEquals(first, DateConvert.toCalendar(first).getTime());
        // The varargs overload returns one Calendar per Date in argument order, so index 1 holds
        // the second date.
        Calendar[] calendars = DateConvert.toCalendar(first, second);
        assertEquals(2, calendars.length);
        assertEquals(second, calendars[1].getTime());
    }

    @Test
    void toLocalDateTakesTheDayInTheDefaultZone() {
        TimeZone defaultZone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // 1970-01-02 02:00 上海时间，UTC 仍是前一天
            assertEquals(LocalDate.of(1970, 1, 2), DateConvert.toLocalDate(new Date(18 * 3600 * 1000L)));
            // Under UTC, -3600000 ms is 1969-12-31 23:00, so the day falls before the epoch.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals(LocalDate.of(1969, 12, 31), DateConvert.toLocalDate(new Date(-3600 * 1000L)));
        } finally {
            TimeZone.setDefault(defaultZone);
        }
    }
}
