/*
 * Builds response objects from an HttpEnum's code, status and message plus a data payload, and
 * keeps the latest one in a static field. Each getInstance overload builds a new object under the
 * class lock and stores it, so later calls do not change a reference already returned. setInstance
 * can overwrite the stored object, but the next getInstance replaces it.
 */
package org.renmeto.bedrock.http.resp;

import org.renmeto.bedrock.http.HttpEnum;

public class RespDto {
    private Integer code;
    private String status;
    private String msg;
    private Object data;
    /**
     * Replaced on every getInstance call; no call reuses a previous object.
     */
    private static RespDto instance;

    /**
     * Defaults to INTERNAL_SERVER_ERROR with null data.
     */
    private RespDto() {
        setInstance(HttpEnum.INTERNAL_SERVER_ERROR, null);
    }

    private RespDto(HttpEnum httpEnum, Object data) {
        setInstance(httpEnum, data);
    }

    private void setInstance(HttpEnum httpEnum, Object data) {
        this.code = httpEnum.getCode();
        this.status = httpEnum.getStatus();
        this.msg = httpEnum.getMsg();
        this.data = data;
    }

    private static void reassign() {
        instance = new RespDto();
    }

    private static void reassign(HttpEnum httpEnum, Object data) {
        instance = new RespDto(httpEnum, data);
    }

    /**
     * Every getInstance call holds the class lock, so the instance it returns is the one it built.
     */
    public static synchronized RespDto getInstance() {
        // Both branches build a new object, so the null check only chooses between direct
        // assignment and reassign.
        if (instance == null) {
            instance = new RespDto();
        } else {
            reassign();
        }
        return instance;
    }

    /**
     * Pairs the given data with HttpEnum.OK.
     */
    public static synchronized RespDto getInstance(Object data) {
        if (instance == null) {
            instance = new RespDto(HttpEnum.OK, data);
        } else {
            reassign(HttpEnum.OK, data);
        }
        return instance;
    }

    public static synchronized RespDto getInstance(HttpEnum httpEnum, Object data) {
        if (instance == null) {
            instance = new RespDto(httpEnum, data);
        } else {
            reassign(httpEnum, data);
        }
        return instance;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Shares the class lock with getInstance, so the two cannot interleave.
     */
    public static synchronized void setInstance(RespDto instance) {
        RespDto.instance = instance;
    }

    @Override
    public String toString() {
        // Quotes status and msg but not code or data.
        return "RespDto{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
