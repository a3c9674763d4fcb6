/*
 * Enum of three time seasons, each carrying a fixed int code (0, 1 or 2) that getValue returns.
 */
package org.renmeto.bedrock.base;

/**
 * <p>
 * 功能描述：
 * 时间季节
 * </p>
 *
 */
public enum TimeSeason {
    /**
     * 标准时间
     */
    STANDARD_TIME(0),
    /**
     * 夏令时间
     */
    SUMMER_TIME(1),
    /**
     * 冬令时间
     */
    WINTER_TIME(2);

    private final int value;

    public int getValue() {
        return value;
    }

    TimeSeason(int value) {
        this.value = value;
    }
}
