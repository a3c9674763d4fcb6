/*
 * Holds one page of query results with its counts, and init normalizes them in place. It raises
 * pageNo to at least 1, totalCount to at least 0 and records to at least 5, then sets pageSize to
 * the number of pages and caps pageNo by it.
 */
package org.renmeto.bedrock.http.resp;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class QD<T> {
    private static final Logger log = LoggerFactory.getLogger(QD.class);

    private int totalCount;

    private int records;

    private int pageSize;

    private int pageNo;

    private T data;

    public void init() {
        if (this.pageNo < 1) {
            log.debug("pageNo < 1 error correct: pageNo = 1");
            this.pageNo = 1;
        }
        if (this.totalCount < 1) {
            this.totalCount = 0;
        }
        if (this.records < 5) {
            log.debug("records < 5 error correct: pageNo = 5");
            this.records = 5;
        }
        // Rounds up: totalCount 23 with records 5 gives 4.6, so pageSize is 5; totalCount 0 gives
        // 0, which then drops pageNo to 0.
        this.pageSize =
                BigDecimal.valueOf(this.totalCount).divide(BigDecimal.valueOf(this.records), 0, RoundingMode.UP).intValue();
        if (this.pageNo > this.pageSize) {
            log.debug("pageNo > pageSize error correct: pageNo = pageSize");
            this.pageNo = this.pageSize;
        }
    }

}
