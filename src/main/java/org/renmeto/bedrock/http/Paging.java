package org.renmeto.bedrock.http;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页
 */
@Data
public abstract class Paging<T> implements Serializable {
    /**
     * 当前页
     */
    private Integer currentPage;
    /**
     * 每页条数
     */
    private Integer pageSize;
    /**
     * 总条数
     */
    private Integer totalCount;
    /**
     * 总页数
     */
    private Integer totalPage;
    /**
     * 起始记录
     */
    private Integer startRecord;

    /**
     * 初始化分页
     *
     * @param currentPage currentPage
     * @param pageSize    pageSize
     * @param totalCount  totalCount
     */
    public abstract void initPaging(Integer currentPage, Integer pageSize, Integer totalCount);
}
