/*
 * Pairs each HTTP status with its numeric code, its standard reason phrase and a Chinese message;
 * RespDtoTest reads all three through the getters.
 */
package org.renmeto.bedrock.http;

/**
 * <p>
 * 功能描述：
 * HTTP 状态枚举
 * </p>
 *
 */
public enum HttpEnum {
    /**
     * 成功
     */
    OK(200, "OK", "成功"),
    /**
     * 服务器内部错误
     */
    INTERNAL_SERVER_ERROR(500, "Internal Server Error", "服务器内部错误");

    private final Integer code;

    private final String status;

    private final String msg;

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    HttpEnum(Integer code, String status, String msg) {
        this.code = code;
        this.status = status;
        this.msg = msg;
    }
}
