/*
 * Computes Oracle row-range bounds over Paging using the same initPaging steps as MysqlPaging.
 * Here getEndRecord returns an absolute end position, the start offset plus the page size capped
 * at the total, so initPaging must run first.
 */
package org.renmeto.bedrock.http.oracle;

import org.renmeto.bedrock.http.Paging;

public class OraclePaging<T> extends Paging<T> {
    public Integer getEndRecord() {
        Integer totalCount = getTotalCount();
        // Page 3 of 33 rows over 100 starts at 66 and ends at 99; page 4 starts at 99, and its 132
        // is capped to 100.
        Integer endRecord = getStartRecord() + getPageSize();
        endRecord = endRecord.compareTo(totalCount) > 0 ? totalCount : endRecord;
        return endRecord;
    }

    /**
     * 初始化分页（Just do it !）
     *
     * @param currentPage currentPage
     * @param pageSize    pageSize
     * @param totalCount  totalCount
     */
    @Override
    public void initPaging(Integer currentPage, Integer pageSize, Integer totalCount) {
        setPageSize(pageSize);
        setTotalCount(totalCount);
        // Ceiling division: 100 rows at 33 per page give 132 / 33 = 4 pages.
        setTotalPage((totalCount + pageSize - 1) / pageSize);
        Integer totalPage = getTotalPage();
        currentPage = currentPage.compareTo(totalPage) > 0 ? totalPage : currentPage;
        // The lower clamp runs last, so a zero page count still yields page 1 and start 0.
        currentPage = currentPage.compareTo(1) < 0 ? 1 : currentPage;
        setCurrentPage(currentPage);
        setStartRecord((currentPage - 1) * pageSize);
    }

    /**
     * Prints 66 and 99, then 3, 33, 4 and 100.
     */
    public static void main(String[] args) {
        OraclePaging oraclePaging = new OraclePaging();
        oraclePaging.initPaging(3, 33, 100);
        System.out.println(oraclePaging.getStartRecord());
        System.out.println(oraclePaging.getEndRecord());
        System.out.println("====");
        System.out.println(oraclePaging.getCurrentPage());
        System.out.println(oraclePaging.getPageSize());
        System.out.println(oraclePaging.getTotalPage());
        System.out.println(oraclePaging.getTotalCount());
    }
}
