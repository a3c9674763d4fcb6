/*
 * Checks that one ThreadSafeSimpleDateFormat instance, used as a plain DateFormat, can be shared
 * between threads. Four pool threads each round-trip 500 dates through it and must report zero
 * mismatches. A second test shows that a setter called on one thread changes only that thread's
 * output, while other threads keep the zone given to the constructor.
 */
package org.renmeto.bedrock.util.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ThreadSafeSimpleDateFormatTest {

    @Test
    void oneInstanceServesSeveralThreads() throws Exception {
        // UTC and Locale.ROOT fix the output, so parse(format(d)) must give back d exactly.
        DateFormat format = new ThreadSafeSimpleDateFormat(DateUtils.YMD_HMS_S_PATTERN, Locale.ROOT, TimeZone.getTimeZone("UTC"));
        List<Callable<Integer>> tasks = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            int offset = t;
            tasks.add(() -> {
                int mismatches = 0;
                for (int i = 0; i < 500; i++) {
                    // Each thread gets distinct days (offset × 1000 + i), plus i ms, so the
                    // millisecond field varies too.
                    Date date = new Date(86_400_000L * (offset * 1000 + i) + i);
                    if (!date.equals(format.parse(format.format(date)))) {
                        mismatches++;
                    }
                }
                return mismatches;
            });
        }
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            for (Future<Integer> result : pool.invokeAll(tasks)) {
                assertEquals(0, result.get());
            }
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    void aSetterChangesOnlyTheCallingThread() throws Exception {
        DateFormat format = new ThreadSafeSimpleDateFormat(DateUtils.YMD_HMS_PATTERN, Locale.ROOT, TimeZone.getTimeZone("UTC"));
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // The test thread sees Shanghai, where the epoch reads as 08:00.
        assertEquals("1970-01-01 08:00:00", format.format(new Date(0)));
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            // A pool thread still formats in UTC, reading 00:00.
            assertEquals("1970-01-01 00:00:00", pool.submit(() -> format.format(new Date(0))).get());
        } finally {
            pool.shutdownNow();
        }
    }
}
