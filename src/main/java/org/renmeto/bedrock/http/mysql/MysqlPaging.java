/*
 * Computes MySQL LIMIT bounds on top of Paging. initPaging stores the size and total, derives the
 * page count, clamps the requested page into range and sets the zero-based start offset.
 * getEndRecord then supplies the row count, so initPaging must run before either getter is read.
 */
package org.renmeto.bedrock.http.mysql;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.renmeto.bedrock.http.Paging;

@EqualsAndHashCode(callSuper = true)
@ToString
public class MysqlPaging<T> extends Paging<T> {
    private static final long serialVersionUID = -6457640146548312421L;

    // MySQL 的 LIMIT 第二个参数是条数，最多取每页条数，不超过总数
    public Integer getEndRecord() {
        Integer totalCount = getTotalCount();
        Integer endRecord = getPageSize();
        // Caps the row count at totalCount: pageSize 33 with totalCount 100 gives 33, and with
        // totalCount 20 gives 20.
        endRecord = endRecord.compareTo(totalCount) > 0 ? totalCount : endRecord;
        return endRecord;
    }

    /**
     * 初始化分页
     *
     * @param currentPage currentPage
     * @param pageSize    pageSize
     * @param totalCount  totalCount
     */
    @Override
    public void initPaging(Integer currentPage, Integer pageSize, Integer totalCount) {
        setPageSize(pageSize);
        setTotalCount(totalCount);
        // Ceiling division: (100 + 33 - 1) / 33 = 4 pages; a totalCount of 0 gives 0 pages, and a
        // pageSize of 0 throws ArithmeticException.
        setTotalPage((totalCount + pageSize - 1) / pageSize);
        Integer totalPage = getTotalPage();
        // The upper clamp runs before the lower one, so with 0 pages the page becomes 1 and the
        // start offset stays 0 instead of going negative.
        currentPage = currentPage.compareTo(totalPage) > 0 ? totalPage : currentPage;
        currentPage = currentPage.compareTo(1) < 0 ? 1 : currentPage;
        setCurrentPage(currentPage);
        // Page 3 with size 33 starts at offset 66.
        setStartRecord((currentPage - 1) * pageSize);
    }

    /**
     * Prints 66 and 33, then 3, 33, 4 and 100 for page 3 of 33-row pages over 100 rows.
     */
    public static void main(String[] args) {
        MysqlPaging mysqlPaging = new MysqlPaging();
        mysqlPaging.initPaging(3, 33, 100);
        System.out.println(mysqlPaging.getStartRecord());
        System.out.println(mysqlPaging.getEndRecord());
        System.out.println("====");
        System.out.println(mysqlPaging.getCurrentPage());
        System.out.println(mysqlPaging.getPageSize());
        System.out.println(mysqlPaging.getTotalPage());
        System.out.println(mysqlPaging.getTotalCount());
    }
}
