package org.renmeto.bedrock.base;

/**
 * <p>
 * 功能描述：
 * 日期类型枚举
 * </p>
 *
 */
public enum DateType {
    /**
     * 年
     */
    YEAR,
    /**
     * 月
     */
    MONTH,
    /**
     * 年中的周
     */
    WEEK_OF_YEAR,
    /**
     * 月中的周
     */
    WEEK_OF_MONTH,
    /**
     * 日
     */
    DATE,
    /**
     * 月中的日
     */
    DAY_OF_MONTH,
    /**
     * 年中的日
     */
    DAY_OF_YEAR,
    /**
     * 周中的日
     */
    DAY_OF_WEEK,
    /**
     * 月中的第几个星期几
     */
    DAY_OF_WEEK_IN_MONTH,
    /**
     * 时（12 小时制）
     */
    HOUR,
    /**
     * 时（24 小时制）
     */
    HOUR_OF_DAY,
    /**
     * 分
     */
    MINUTE,
    /**
     * 秒
     */
    SECOND,
    /**
     * 毫秒
     */
    MILLISECOND
}
