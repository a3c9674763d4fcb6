package org.renmeto.bedrock.util.date;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * 各种类型日期转换
 *
 * @Description: 各种类型日期转换
 */
public class DateConvert {

    private DateConvert() {}

    /**
     * @Description: 将持续时间转化为本地时间
     */
    public static LocalTime toLocalTime(Duration duration) {
        // Hours above 23 make LocalTime.of throw, so only durations shorter than one day are
        // accepted, for example 1h2m3s gives 01:02:03.
        return LocalTime.of(
                (int) duration.toHours(),
                (int) (duration.toMinutes() - duration.toHours() * 60),
                (int) (duration.getSeconds() - duration.toMinutes() * 60),
                (int) duration.get(ChronoUnit.NANOS)) ;
    }

    /**
     * @Description: 将持续时间转化为本地时间, 不含纳秒
     */
    public static LocalTime toLocalTimeNoNanoTime(Duration duration) {
        // Nanoseconds are dropped; a duration of one day or more throws since ofSecondOfDay
        // accepts 0 to 86399.
        return LocalTime.ofSecondOfDay(duration.getSeconds()) ;
    }

    /**
     * @Description: 将java.util.Date类型转为本地日期
     */
    public static LocalDate toLocalDate(Date date) {
        // The date is taken in the JVM default time zone, as DateUtils takes its day boundaries.
        return LocalDate.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault()) ;
    }

    /**
     * 将日期转换为Calendar
     */
    public static Calendar toCalendar(Date date) {
        // Each Calendar uses the default time zone and locale; a null date gives null.
        if (date == null) return null ;
        Calendar calendar = Calendar.getInstance() ;
        calendar.setTime(date) ;
        return calendar ;
    }

    /**
     * 将日期转换为Calendar
     */
    public static Calendar[] toCalendar(Date... dates) {
        Calendar[] calendars = new Calendar[dates.length] ;
        for (int i = 0; i < dates.length; i++) {
            calendars[i] = toCalendar(dates[i]) ;
        }
        return calendars ;
    }

}
