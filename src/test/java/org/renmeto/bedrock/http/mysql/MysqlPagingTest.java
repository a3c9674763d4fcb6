/*
 * Checks the MySQL paging calculation. For a page number, page size and row count, it expects a
 * zero-based start record, the page's row count as the end record, and a total page count, with
 * out-of-range pages clamped. It also captures what the demo main prints.
 */
package org.renmeto.bedrock.http.mysql;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class MysqlPagingTest {

    @Test
    void pagesAndDemoMainPrintsItsFigures() {
        MysqlPaging<String> paging = new MysqlPaging<>();
        // Page 2 of 100 rows at 33 each: the start is (2 − 1) × 33 = 33, the end record holds the
        // page's count of 33, and 100 / 33 rounds up to 4 pages.
        paging.initPaging(2, 33, 100);
        assertEquals(33, paging.getStartRecord());
        assertEquals(33, paging.getEndRecord());
        assertEquals(4, paging.getTotalPage());

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output goes into a buffer with autoflush; the finally block restores System.out so that
        // a throwing main cannot leave later tests writing into the buffer.
        System.setOut(new PrintStream(buffer, true));
        try {
            MysqlPaging.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The trimmed output is split on any line break, so the expected lines match under either
        // line-ending convention.
        assertArrayEquals(new String[]{"66", "33", "====", "3", "33", "4", "100"}, buffer.toString().trim().split("\\R"));
    }

    @Test
    void clampsPageAndLimit() {
        MysqlPaging<String> paging = new MysqlPaging<>();
        // 页码超过末页时落到末页
        paging.initPaging(9, 33, 100);
        assertEquals(4, paging.getCurrentPage());
        // Page 9 clamps to the last page, 4, so the start is (4 − 1) × 33 = 99.
        assertEquals(99, paging.getStartRecord());
        // 每页条数大于总数时取总数
        paging.initPaging(1, 50, 20);
        assertEquals(20, paging.getEndRecord());
        // 空结果停在第 1 页
        paging.initPaging(3, 10, 0);
        assertEquals(1, paging.getCurrentPage());
        assertEquals(0, paging.getStartRecord());
        assertEquals(0, paging.getEndRecord());
    }
}
