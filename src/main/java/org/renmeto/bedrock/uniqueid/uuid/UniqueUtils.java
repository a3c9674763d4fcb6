/*
 * Produces random UUID text in four shapes: as a StringBuilder or a String, and with the standard
 * hyphens or with them stripped. getUnique is the single source of a UUID. The formatted variants
 * pass its result through uuidFormat, the String variants call toString, and each sized overload
 * repeats the single case into a new ArrayList.
 */
package org.renmeto.bedrock.uniqueid.uuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * UUID工具类
 */
public class UniqueUtils {

    /**
     * 获取唯一UUID
     */
    public StringBuilder getUnique() {
        // UUID.randomUUID yields the 36-character form, which is 32 hex digits plus four hyphens,
        // and each call returns a fresh builder.
        return new StringBuilder(String.valueOf(UUID.randomUUID()));
    }

    /**
     * 获取多个唯一UUID
     *
     * @param size 数量
     */
    public List<StringBuilder> getUnique(int size) {
        List<StringBuilder> uuidList = new ArrayList<>();
        // The post-decrement makes size 3 run the body for 3, 2 and 1, giving three entries; zero
        // or a negative size gives an empty list.
        while (0 < size--) {
            uuidList.add(getUnique());
        }
        return uuidList;
    }

    /**
     * 获取唯一UUID
     */
    public StringBuilder getUniqueFormatPrint() {
        return uuidFormat(getUnique());
    }

    /**
     * 获取多个唯一UUID
     *
     * @param size 数量
     */
    public List<StringBuilder> getUniqueFormatPrint(int size) {
        List<StringBuilder> uuidList = new ArrayList<>();
        while (0 < size--) {
            uuidList.add(uuidFormat(getUnique()));
        }
        return uuidList;
    }

    /**
     * 获取唯一UUID 转换为字符串
     */
    public String getUniqueStr() {
        return getUnique().toString();
    }

    /**
     * 获取多个唯一UUID 转换为字符串
     *
     * @param size 数量
     */
    public List<String> getUniqueStr(int size) {
        List<String> uuidList = new ArrayList<>();
        while (0 < size--) {
            uuidList.add(getUnique().toString());
        }
        return uuidList;
    }

    /**
     * 获取唯一UUID 转换为字符串
     */
    public String getUniqueFormatPrintStr() {
        return getUniqueFormatPrint().toString();
    }

    /**
     * 获取多个唯一UUID 转换为字符串
     *
     * @param size 数量
     */
    public List<String> getUniqueFormatPrintStr(int size) {
        List<String> uuidList = new ArrayList<>();
        while (0 < size--) {
            uuidList.add(uuidFormat(getUnique()).toString());
        }
        return uuidList;
    }

    /**
     * 格式化uuid
     */
    private StringBuilder uuidFormat(StringBuilder uuid) {
        // Dropping the four hyphens leaves the 32 hex digits.
        return new StringBuilder(uuid.toString().replace("-", ""));
    }
}
