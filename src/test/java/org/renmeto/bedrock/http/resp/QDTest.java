/*
 * Checks QD.init, which derives the page count from totalCount and records and brings records and
 * pageNo into range; getPageSize is expected to hold the number of pages.
 */
package org.renmeto.bedrock.http.resp;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class QDTest {

    @Test
    void initRoundsPagesUp() {
        QD<String> qd = new QD<>();
        qd.setTotalCount(12);
        qd.setRecords(5);
        qd.setPageNo(2);
        // 12 rows at 5 per page round up to 3 pages; page 2 is within range and is kept.
        qd.init();
        assertEquals(3, qd.getPageSize());
        assertEquals(2, qd.getPageNo());
    }

    @Test
    void initCorrectsOutOfRangeValues() {
        QD<String> qd = new QD<>();
        qd.setTotalCount(30);
        qd.setRecords(2);
        qd.setPageNo(-1);
        qd.init();
        // 每页条数至少 5，页码至少 1
        assertEquals(5, qd.getRecords());
        // Records below 5 are raised to 5, so 30 rows make 30 / 5 = 6 pages.
        assertEquals(6, qd.getPageSize());
        assertEquals(1, qd.getPageNo());

        qd.setPageNo(9);
        qd.init();
        // Page 9, past the end, is lowered to the last page, 6.
        assertEquals(6, qd.getPageNo());

        // 无数据时总页数为 0，页码随之为 0
        QD<String> empty = new QD<>();
        empty.setTotalCount(-3);
        empty.init();
        assertEquals(0, empty.getTotalCount());
        assertEquals(0, empty.getPageSize());
        assertEquals(0, empty.getPageNo());
    }
}
