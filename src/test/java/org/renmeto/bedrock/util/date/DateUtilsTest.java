/*
 * Exercises DateUtils: it formats and parses text, compares and counts dates, and adds each
 * DateType unit. It also checks range overlap and the days two ranges share or do not share,
 * daylight-saving season detection, and the current UTC time. Each test runs with the JVM default
 * zone pinned to Asia/Shanghai (UTC+8, no daylight saving), so expected wall-clock text maps to
 * fixed instants. The zone is saved before each test and restored after it.
 */
package org.renmeto.bedrock.util.date;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.renmeto.bedrock.base.DateType;
import org.renmeto.bedrock.base.TimeSeason;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DateUtilsTest {

    private TimeZone defaultZone;

    @BeforeEach
    void setZone() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @AfterEach
    void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    /**
     * Parses with the millisecond pattern, whose text looks like "2024-01-05 10:20:30 123"; text()
     * is its inverse, so expectations compare as readable strings.
     */
    private static Date date(String text) {
        return DateUtils.strDateFormat(text, DateUtils.YMD_HMS_S_PATTERN);
    }

    private static String text(Date date) {
        return DateUtils.format(date, DateUtils.YMD_HMS_S_PATTERN);
    }

    @Test
    void formatsAndParsesDateText() {
        Date date = date("2024-01-05 10:20:30 123");
        assertEquals("2024-01-05 10:20", DateUtils.format(date, DateUtils.YMD_HM_PATTERN));
        assertEquals("2024-01-05 10:20:30 123", DateUtils.dateFormatStr(date));
        assertEquals("20240105", DateUtils.dateFormatStr(date, DateUtils.YMD_PATTERN));
        assertEquals(date, DateUtils.strDateFormat("2024-01-05 10:20:30 123"));
        // Without a pattern, date-only text becomes midnight of that day, and time-only text lands
        // on 1970-01-01.
        assertEquals("2024-01-05 00:00:00 000", text(DateUtils.strDateFormat("2024-01-05")));
        assertEquals("1970-01-01 10:20:30 000", text(DateUtils.strDateFormat("10:20:30")));
        // The birth date comes from the eight digits after the first six of an 18-character ID:
        // 19900307 gives 1990-03-07 at midnight.
        assertEquals("1990-03-07 00:00:00 000", text(DateUtils.subBirthday("110101199003071234")));
    }

    @Test
    void strDateFormatTriesLongerPatternsFirstAndGivesNullOnUnreadableText() {
        // Text with seconds but no milliseconds still parses, leaving the millisecond field 000.
        assertEquals("2024-01-05 10:20:30 000", text(DateUtils.strDateFormat("2024-01-05 10:20:30")));
        assertEquals("1970-01-01 10:20:30 456", text(DateUtils.strDateFormat("10:20:30 456")));
        assertNull(DateUtils.strDateFormat("not a date"));
        assertNull(DateUtils.strDateFormat(null));
        // With an explicit pattern there is no fallback, so slash-separated text fails and gives
        // null.
        assertNull(DateUtils.strDateFormat("2024/01/05", DateUtils.Y_M_D_PATTERN));
        assertNull(DateUtils.format(null, DateUtils.Y_M_D_PATTERN));
    }

    @Test
    void comparesAndCountsDates() {
        Date wednesday = date("2024-01-10 10:00:00 000");
        Date thursday = date("2024-01-11 11:02:03 000");
        // 2024-01-10 is a Wednesday and 01-11 a Thursday; 01-17 is the following Wednesday, so it
        // lies in a different week.
        assertTrue(DateUtils.sameWeek(wednesday, thursday));
        assertFalse(DateUtils.sameWeek(wednesday, date("2024-01-17 10:00:00 000")));
        assertTrue(DateUtils.sameMonth(wednesday, thursday));
        assertFalse(DateUtils.sameMonth(wednesday, date("2024-02-10 10:00:00 000")));
        assertTrue(DateUtils.sameYear(wednesday, date("2024-12-31 10:00:00 000")));
        // same compares only the given field, here day of month 10 against 11.
        assertFalse(DateUtils.same(wednesday, Calendar.DAY_OF_MONTH, thursday));
        // 2024-01-07 is a Sunday and 01-06 a Saturday. singleWeekend is true only for the Sunday
        // here, while weekend is true for both.
        assertTrue(DateUtils.singleWeekend(date("2024-01-07 10:00:00 000")));
        assertFalse(DateUtils.singleWeekend(date("2024-01-06 10:00:00 000")));
        assertTrue(DateUtils.weekend(date("2024-01-06 10:00:00 000")));
        assertFalse(DateUtils.weekend(thursday));
        // timeDiff gives elapsed time as a LocalTime: 10:00 to 11:02:03 is 01:02:03, and 23:00 to
        // 01:00 the next day is 02:00.
        assertEquals(LocalTime.of(1, 2, 3), DateUtils.timeDiff(date("2024-01-11 10:00:00 000"), thursday));
        assertEquals(LocalTime.of(2, 0), DateUtils.timeDiff(date("2024-01-10 23:00:00 000"), date("2024-01-11 01:00:00 000")));
        // dateDiff is signed, so passing the later date first gives -1.
        assertEquals(-1L, DateUtils.dateDiff(thursday, wednesday));
    }

    @Test
    void dateDiffCountsDaysInTheDefaultZone() {
        // Days are counted by calendar day in the default zone, not by 24-hour spans. Two minutes
        // across midnight give 1, while almost a full day inside one date gives 0.
        assertEquals(1L, DateUtils.dateDiff(date("2024-01-01 23:59:00 000"), date("2024-01-02 00:01:00 000")));
        assertEquals(0L, DateUtils.dateDiff(date("2024-01-02 00:01:00 000"), date("2024-01-02 23:59:00 000")));
    }

    @Test
    void addsEveryDateType() {
        // Adds one unit of each type to 2024-01-31 10:00. Both week types and DAY_OF_WEEK_IN_MONTH
        // add seven days, and every day type gives Feb 1. Both hour types add one hour.
        Map<DateType, String> expected = new EnumMap<>(DateType.class);
        expected.put(DateType.YEAR, "2025-01-31 10:00:00 000");
        // 月末加一月落到二月最后一天
        expected.put(DateType.MONTH, "2024-02-29 10:00:00 000");
        expected.put(DateType.WEEK_OF_YEAR, "2024-02-07 10:00:00 000");
        expected.put(DateType.WEEK_OF_MONTH, "2024-02-07 10:00:00 000");
        expected.put(DateType.DATE, "2024-02-01 10:00:00 000");
        expected.put(DateType.DAY_OF_MONTH, "2024-02-01 10:00:00 000");
        expected.put(DateType.DAY_OF_YEAR, "2024-02-01 10:00:00 000");
        expected.put(DateType.DAY_OF_WEEK, "2024-02-01 10:00:00 000");
        expected.put(DateType.DAY_OF_WEEK_IN_MONTH, "2024-02-07 10:00:00 000");
        expected.put(DateType.HOUR, "2024-01-31 11:00:00 000");
        expected.put(DateType.HOUR_OF_DAY, "2024-01-31 11:00:00 000");
        expected.put(DateType.MINUTE, "2024-01-31 10:01:00 000");
        expected.put(DateType.SECOND, "2024-01-31 10:00:01 000");
        expected.put(DateType.MILLISECOND, "2024-01-31 10:00:00 001");
        Date source = date("2024-01-31 10:00:00 000");
        // The loop covers every constant, so a DateType without an entry fails against a null
        // expectation; the constant name is the failure message.
        for (DateType type : DateType.values()) {
            assertEquals(expected.get(type), text(DateUtils.addDate(source, type, 1)), type.name());
        }
        // A negative amount moves back: January 31 minus one month is December 31.
        assertEquals("2023-12-31 10:00:00 000", text(DateUtils.addDate(source, DateType.MONTH, -1)));
    }

    @Test
    void overlapsAndSplitsRanges() {
        // Ranges Jan 1–5 and Jan 3–7 share Jan 3–5. getOverlap(true) lists the shared days as
        // yyyy-MM-dd, and false lists the days in only one of the two ranges.
        DateRange source = new DateRange();
        source.setStartDate(date("2024-01-01 00:00:00 000"));
        source.setEndDate(date("2024-01-05 00:00:00 000"));
        DateRange target = new DateRange();
        target.setStartDate(date("2024-01-03 00:00:00 000"));
        target.setEndDate(date("2024-01-07 00:00:00 000"));
        assertTrue(DateUtils.overlap(source, target));
        assertTrue(DateUtils.overlap(source, target, DateRangeType.DATE));
        assertEquals(List.of("2024-01-03", "2024-01-04", "2024-01-05"), DateUtils.getOverlap(source, target, true));
        assertEquals(List.of("2024-01-01", "2024-01-02", "2024-01-06", "2024-01-07"), DateUtils.getOverlap(source, target, false));
        // 按日历日计算，与时刻无关
        source.setStartDate(date("2024-01-01 08:00:00 000"));
        source.setEndDate(date("2024-01-05 10:00:00 000"));
        target.setStartDate(date("2024-01-03 12:00:00 000"));
        target.setEndDate(date("2024-01-07 09:00:00 000"));
        assertEquals(List.of("2024-01-03", "2024-01-04", "2024-01-05"), DateUtils.getOverlap(source, target, true));
        assertEquals(List.of("2024-01-01", "2024-01-02", "2024-01-06", "2024-01-07"), DateUtils.getOverlap(source, target, false));
        // A range with no dates yields an empty list.
        assertTrue(DateUtils.getOverlap(new DateRange(), target, true).isEmpty());

        // Each DateRangeType reads its own pair of fields. Every pair is filled with ranges that
        // overlap by one hour or one day before the loop checks all types.
        source.setStartLocalDateTime(LocalDateTime.of(2024, 1, 1, 8, 0));
        source.setEndLocalDateTime(LocalDateTime.of(2024, 1, 1, 10, 0));
        target.setStartLocalDateTime(LocalDateTime.of(2024, 1, 1, 9, 0));
        target.setEndLocalDateTime(LocalDateTime.of(2024, 1, 1, 11, 0));
        source.setStartLocalDate(LocalDate.of(2024, 1, 1));
        source.setEndLocalDate(LocalDate.of(2024, 1, 3));
        target.setStartLocalDate(LocalDate.of(2024, 1, 2));
        target.setEndLocalDate(LocalDate.of(2024, 1, 4));
        source.setStartLocalTime(LocalTime.of(8, 0));
        source.setEndLocalTime(LocalTime.of(10, 0));
        target.setStartLocalTime(LocalTime.of(9, 0));
        target.setEndLocalTime(LocalTime.of(11, 0));
        source.setStartTimestamp(Timestamp.valueOf("2024-01-01 08:00:00"));
        source.setEndTimestamp(Timestamp.valueOf("2024-01-01 10:00:00"));
        target.setStartTimestamp(Timestamp.valueOf("2024-01-01 09:00:00"));
        target.setEndTimestamp(Timestamp.valueOf("2024-01-01 11:00:00"));
        for (DateRangeType type : DateRangeType.values()) {
            assertTrue(DateUtils.overlap(source, target, type), type.name());
        }
    }

    @Test
    void rangesThatOnlyTouchDoNotOverlap() {
        // The source ends at the exact instant the target starts. overlap treats this as no
        // overlap, yet getOverlap still lists the shared calendar day 2024-01-03.
        DateRange source = new DateRange();
        source.setStartDate(date("2024-01-01 00:00:00 000"));
        source.setEndDate(date("2024-01-03 00:00:00 000"));
        source.setStartLocalDate(LocalDate.of(2024, 1, 1));
        source.setEndLocalDate(LocalDate.of(2024, 1, 3));
        DateRange target = new DateRange();
        target.setStartDate(source.getEndDate());
        target.setEndDate(date("2024-01-04 00:00:00 000"));
        target.setStartLocalDate(LocalDate.of(2024, 1, 3));
        target.setEndLocalDate(LocalDate.of(2024, 1, 4));
        assertFalse(DateUtils.overlap(source, target));
        assertFalse(DateUtils.overlap(source, target, DateRangeType.LOCAL_DATE));
        assertEquals(List.of("2024-01-03"), DateUtils.getOverlap(source, target, true));
    }

    @Test
    void tellsTheSeasonOfAZone() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // 夏令时包含当前时刻的时区
        TimeZone summer = new SimpleTimeZone(0, "summer", month, 1, 0, 0, (month + 1) % 12, 28, 0, 0);
        // 实行夏令时但当前不在夏令时的时区
        TimeZone winter = new SimpleTimeZone(0, "winter", (month + 4) % 12, 1, 0, 0, (month + 5) % 12, 1, 0, 0);
        // Shanghai has no daylight saving, so its season is standard time. hasSeasonDiffer is true
        // only for the zone that is in daylight saving now.
        TimeZone shanghai = TimeZone.getTimeZone("Asia/Shanghai");
        assertTrue(DateUtils.hasSeasonDiffer(summer));
        assertFalse(DateUtils.hasSeasonDiffer(winter));
        assertEquals(TimeSeason.SUMMER_TIME, DateUtils.getSeasonDiffer(summer));
        assertEquals(TimeSeason.WINTER_TIME, DateUtils.getSeasonDiffer(winter));
        assertEquals(TimeSeason.STANDARD_TIME, DateUtils.getSeasonDiffer(shanghai));
    }

    @Test
    void givesTheCurrentUtcTime() {
        // With the default zone at UTC+8, adding eight hours to the UTC date's millis recovers the
        // current instant. The same holds for the UTC text parsed in the default zone, each within
        // 2 s.
        long before = System.currentTimeMillis();
        Date utc = DateUtils.getUTCDate();
        String utcText = DateUtils.getUTCDateStr();
        long eightHours = 8 * 3600 * 1000L;
        assertTrue(Math.abs(utc.getTime() + eightHours - before) < 2000);
        Date parsed = DateUtils.strDateFormat(utcText, DateUtils.YMD_HMS_PATTERN);
        assertTrue(Math.abs(parsed.getTime() + eightHours - before) < 2000);
    }
}
