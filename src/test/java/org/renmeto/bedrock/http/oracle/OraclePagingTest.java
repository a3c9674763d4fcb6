/*
 * Checks the Oracle paging calculation, where both the start and end records are row offsets. The
 * end record is page × size, capped at the row count on the last page. An empty result stays on
 * page 1 with both bounds at 0.
 */
package org.renmeto.bedrock.http.oracle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class OraclePagingTest {

    @Test
    void pagesAndDemoMainPrintsItsFigures() {
        OraclePaging<String> paging = new OraclePaging<>();
        // Page 2 at 33 per page spans from 33 to 2 × 33 = 66.
        paging.initPaging(2, 33, 100);
        assertEquals(33, paging.getStartRecord());
        assertEquals(66, paging.getEndRecord());
        assertEquals(2, paging.getCurrentPage());

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            OraclePaging.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The expected output differs from the MySQL test only in its second line, 99 against 33.
        assertArrayEquals(new String[]{"66", "99", "====", "3", "33", "4", "100"}, buffer.toString().trim().split("\\R"));
    }

    @Test
    void endRecordIsCappedOnTheLastPageAndAnEmptyResultStaysOnPageOne() {
        OraclePaging<String> paging = new OraclePaging<>();
        // Page 4 would end at 4 × 33 = 132, which is capped to the 100 rows, while the start is 3
        // × 33 = 99.
        paging.initPaging(4, 33, 100);
        assertEquals(99, paging.getStartRecord());
        assertEquals(100, paging.getEndRecord());

        // Page 0 with no rows is also moved to page 1.
        paging.initPaging(0, 10, 0);
        assertEquals(1, paging.getCurrentPage());
        assertEquals(0, paging.getStartRecord());
        assertEquals(0, paging.getEndRecord());
    }
}
