package org.renmeto.bedrock.base;

/**
 * <p>
 * 功能描述：
 * 性别枚举
 * </p>
 *
 */
public enum Sex {
    /**
     * 男
     */
    M('1'),
    /**
     * 女
     */
    F('0'),
    /**
     * 男人
     */
    MAN('1'),
    /**
     * 女孩子
     */
    GIRL('0');

    /**
     * M and MAN both hold '1', F and GIRL both hold '0'.
     */
    private final char sex;

    public char getSex() {
        return sex;
    }

    Sex(char sex) {
        this.sex = sex;
    }
}
