/*
 * Builds JSON-like text by hand from lists and maps, with listToJSON and mapToJSON calling each
 * other for nested lists and maps. Every other value, numbers and booleans included, is written as
 * its text between double quotes and inserted unchanged.
 */
package org.renmeto.bedrock.util;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * json工具类
 */
public class JsonUtils {

    /**
     * list 转 json 字符串 不使用 fastjson | jackson 方法
     */
    public static String listToJSON(List<?> list) {
        // A null or empty list returns null, so a nested empty list appears as the text null: a
        // list holding an empty list and "a" gives [null,"a"].
        if (BaseUtils.isEmpty(list)) {
            return null;
        }
        StringBuilder result = new StringBuilder("[");
        int size = 1;
        for (Object o : list) {
            if (o instanceof List) {
                result.append(JsonUtils.listToJSON((List<?>) o));
            } else if (o instanceof Map) {
                result.append(JsonUtils.mapToJSON((Map<?, ?>) o));
            } else {
                // Arrays and null elements take this branch too, giving their toString text, or
                // "null", in quotes.
                result.append("\"").append(o).append("\"");
            }
            // size counts the elements written so far; a comma follows each one except the last,
            // so three elements get two commas.
            if ((size++) < list.size()) {
                result.append(",");
            }
        }
        result.append("]");
        return result.toString();
    }

    /**
     * map 转 json 字符串 不使用 fastjson | jackson 方法
     */
    public static String mapToJSON(Map<?, ?> map) {
        // A null or empty map returns null rather than {}.
        if (BaseUtils.isEmpty(map)) {
            return null;
        }
        StringBuilder result = new StringBuilder("{");
        int size = 1;
        Set<? extends Map.Entry<?, ?>> entries = map.entrySet();
        String key;
        Object val;
        for (Map.Entry<?, ?> entry : entries) {
            key = String.valueOf(entry.getKey());
            result.append("\"").append(key).append("\"").append(":");
            val = entry.getValue();
            // 判断取值是行列集合还是单元值类型
            if (val instanceof List) {
                result.append(JsonUtils.listToJSON((List<?>) val));
            } else if (val instanceof Map) {
                result.append(JsonUtils.mapToJSON((Map<?, ?>) val));
            } else if (val != null && val.getClass().isArray()) {
                // 基本类型数组逐个装箱
                Object[] array = new Object[Array.getLength(val)];
                for (int i = 0; i < array.length; i++) {
                    array[i] = Array.get(val, i);
                }
                result.append("[");
                int index = 0;
                for (Object o : array) {
                    if (index++ > 0) {
                        result.append(",");
                    }
                    result.append("\"").append(o).append("\"");
                }
                result.append("]");
            } else {
                result.append("\"").append(val).append("\"");
            }
            if ((size++) < map.size()) {
                result.append(",");
            }
        }
        result.append("}");
        return result.toString();
    }
}
