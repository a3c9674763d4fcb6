/*
 * Static emptiness checks: isEmpty decides by the runtime type of its argument, and the other
 * checks build on it.
 */
package org.renmeto.bedrock.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 基础工具类
 */
public class BaseUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private BaseUtils() {
    }

    /**
     * 是否为空
     * null、长度为 0 的字符序列、空集合、空 Map 与长度为 0 的数组视为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only length counts, so a string of spaces is not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength also works on primitive arrays such as int[], which a cast to Object[]
        // would not.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other non-null value, such as the number 0, counts as non-empty.
        return false;
    }

    /**
     * 是否不为空
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 是否全部不为空
     */
    public static boolean isNotEmpty(Object... objs) {
        // With one argument of static type Object, Java picks isNotEmpty(Object). An argument
        // typed as a reference array, such as String[], binds here instead and is checked element
        // by element, so an empty one returns true. A null array returns false.
        if (objs == null) {
            return false;
        }
        for (Object obj : objs) {
            if (isEmpty(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否不为 null
     */
    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
