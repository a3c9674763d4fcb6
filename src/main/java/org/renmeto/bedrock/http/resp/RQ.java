/*
 * Response wrapper that adds a QD payload to RR. Its static success and fail factories build it
 * from an RE constant or from an explicit code and message. The overloads without a QD return it
 * typed as RR with queryData null, and Lombok adds chained setters that return this plus a public
 * no-argument constructor.
 */
package org.renmeto.bedrock.http.resp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Data
@Accessors(chain = true)
@SuppressWarnings("ALL")
@ToString
public class RQ<T> extends RR {
    private QD<T> queryData;

    private RQ(int code, String msg) {
        super(code, msg);
    }

    public static RR success() {
        return new RQ(RE.SUCCESS.getCode(), RE.SUCCESS.getMsg());
    }

    /**
     * With an explicit code and message, success and fail build identical objects; the two names
     * differ only in their RE defaults.
     */
    public static RR success(int code, String msg) {
        return new RQ(code, msg);
    }

    public static RR success(RE re) {
        return new RQ(re.getCode(), re.getMsg());
    }

    private RQ(int code, String msg, QD<T> queryData) {
        super(code, msg);
        this.queryData = queryData;
    }

    /**
     * Uses RE.SUCCESS for code and message while keeping the caller's QD.
     */
    public static <T> RQ<T> success(QD<T> queryData) {
        return new RQ(RE.SUCCESS.getCode(), RE.SUCCESS.getMsg(), queryData);
    }

    public static <T> RQ<T> success(int code, String msg, QD<T> queryData) {
        return new RQ(code, msg, queryData);
    }

    public static <T> RQ<T> success(RE re, QD<T> queryData) {
        return new RQ(re.getCode(), re.getMsg(), queryData);
    }

    /**
     * Uses RE.FAIL; queryData stays null.
     */
    public static RR fail() {
        return new RQ(RE.FAIL.getCode(), RE.FAIL.getMsg());
    }

    public static RR fail(int code, String msg) {
        return new RQ(code, msg);
    }

    public static RR fail(RE re) {
        return new RQ(re.getCode(), re.getMsg());
    }

    public static <T> RQ<T> fail(QD<T> queryData) {
        return new RQ(RE.FAIL.getCode(), RE.FAIL.getMsg(), queryData);
    }

    public static <T> RQ<T> fail(int code, String msg, QD<T> queryData) {
        return new RQ(code, msg, queryData);
    }

    public static <T> RQ<T> fail(RE re, QD<T> queryData) {
        return new RQ(re.getCode(), re.getMsg(), queryData);
    }
}
