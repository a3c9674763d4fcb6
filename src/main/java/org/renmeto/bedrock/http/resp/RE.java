/*
 * Two result outcomes, each with a fixed int code and message; RQTest expects the RQ factories to
 * copy both into the result, whichever factory receives the constant.
 */
package org.renmeto.bedrock.http.resp;

/**
 * <p>
 * 功能描述：
 * 结果枚举
 * </p>
 *
 */
public enum RE {
    /**
     * 成功
     */
    SUCCESS(200, "成功"),
    /**
     * 失败
     */
    FAIL(500, "失败");

    private final int code;

    private final String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    RE(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
