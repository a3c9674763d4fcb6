/*
 * Checks TimeZoneUtils' wall-clock conversions between named zones. Input is either text in a
 * pattern or a Date read in the default zone, which each test pins to Asia/Shanghai and restores
 * afterwards. The Str methods return the target zone's wall-clock text. The others return a Date
 * that, read in the default zone, shows that target wall-clock time. Unparsable text gives null.
 */
package org.renmeto.bedrock.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class TimeZoneUtilsTest {

    private static final String PATTERN = DateUtils.YMD_HMS_PATTERN;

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

    @Test
    void convertsWallClockTimeBetweenZones() throws ParseException {
        // This format uses the default Shanghai zone, so shanghaiEight is 2024-01-01 00:00 UTC.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        Date shanghaiEight = format.parse("2024-01-01 08:00:00");
        // 08:00 in Shanghai reads 00:00 in UTC and 09:00 in Tokyo. The UTC variants fix the target
        // zone to UTC.
        assertEquals("2024-01-01 00:00:00", TimeZoneUtils.covertTimeZoneStr("2024-01-01 08:00:00", PATTERN, "Asia/Shanghai", "UTC"));
        assertEquals("2024-01-01 09:00:00", TimeZoneUtils.covertTimeZoneStr(shanghaiEight, PATTERN, "Asia/Shanghai", "Asia/Tokyo"));
        assertEquals("2024-01-01 00:00:00", TimeZoneUtils.covertTimeZoneUTCStr("2024-01-01 08:00:00", PATTERN, "Asia/Shanghai"));
        assertEquals("2024-01-01 00:00:00", TimeZoneUtils.covertTimeZoneUTCStr(shanghaiEight, PATTERN, "Asia/Shanghai"));

        // 返回的 Date 在默认时区下读出目标时区的时间
        Date utcMidnight = format.parse("2024-01-01 00:00:00");
        assertEquals(utcMidnight, TimeZoneUtils.covertTimeZone("2024-01-01 08:00:00", PATTERN, "Asia/Shanghai", "UTC"));
        // New York is UTC-5 in January, so 08:00 in Shanghai becomes 19:00 the day before.
        assertEquals(format.parse("2023-12-31 19:00:00"), TimeZoneUtils.covertTimeZone(shanghaiEight, PATTERN, "Asia/Shanghai", "America/New_York"));
        assertEquals(utcMidnight, TimeZoneUtils.covertTimeZoneUTC("2024-01-01 08:00:00", PATTERN, "Asia/Shanghai"));
        assertEquals(utcMidnight, TimeZoneUtils.covertTimeZoneUTC(shanghaiEight, PATTERN, "Asia/Shanghai"));
    }

    @Test
    void unparsableTextGivesNull() {
        // Text that fails to parse gives null rather than an exception.
        assertNull(TimeZoneUtils.covertTimeZoneStr("yesterday", PATTERN, "Asia/Shanghai", "UTC"));
        assertNull(TimeZoneUtils.covertTimeZoneUTC("yesterday", PATTERN, "Asia/Shanghai"));
    }
}
