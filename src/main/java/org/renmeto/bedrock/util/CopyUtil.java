/*
 * Copies bean property values from one object into another through getters and setters. ClassUtils
 * supplies the fields the two classes share by name, either only their own or including inherited
 * ones; typeSame also requires equal type names, and names in ignoreProperties are then removed.
 * Each remaining value is read from the source, skipped if empty, copied recursively when it is a
 * nested bean, and written with the target's setter. The overloads fix the current and typeSame
 * flags, and those taking a Class first create the target with its no-argument constructor,
 * returning null if that fails.
 */
package org.renmeto.bedrock.util;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copy 对象工具
 */
public class CopyUtil {

    private static final Logger log = LoggerFactory.getLogger(CopyUtil.class);

    private CopyUtil() {
    }

    /**
     * copy对象
     * 1.拷贝对象，如果对象内部有属性为自定义或系统对象，那么同样会进行遍历 拷贝。
     * 2.拷贝过程中 如果属性被视为对象 则使用getter和setter进行赋值。
     * 3.如果对象属性类型发生变化（int和long）则赋值不了。
     * 4.赋值的核心 Object obj <== Object obj1
     *
     * @param source           来源类
     * @param target           目标类
     * @param current          是否仅复制当前类字段
     * @param ignoreProperties 忽略复制值的字段
     * @param typeSame         筛选出交集字段时比较的字段类型是否一致
     */
    public static <S, T> void copyObj(S source, T target, boolean current, boolean typeSame, String... ignoreProperties) {
        Class<?> sourceClz = source.getClass();
        Class<?> targetClz = target.getClass();
        // current true compares only the classes' own fields, while false walks their superclasses
        // too. The returned Field objects belong to the target class.
        Field[] commonFields = current ? ClassUtils.commonFields(sourceClz, targetClz, typeSame) : ClassUtils.allCommonFields(sourceClz, targetClz, typeSame);

        /* 创建 Set 集合，用于快速查找 */
        Set<String> ignoreSet = BaseUtils.isEmpty(ignoreProperties) ? Collections.emptySet() : new HashSet<>(Arrays.asList(ignoreProperties));

        /* 筛除不需要复制值的字段 */
        List<Field> commonFieldList = Arrays.stream(commonFields)
                .filter(commonField -> !ignoreSet.contains(commonField.getName()))
                .collect(Collectors.toList());

        /* 复制值 */
        for (Field field : commonFieldList) {
            /* 处理布尔值 */
            String fieldName = ClassUtils.handleBooleanType(field);

            /* 获取属性 */
            Object sourceValue = ClassUtils.getProperty(source, fieldName);

            // Only the nested-bean instantiation below throws the caught exceptions; getProperty
            // and setProperty log their own failures.
            try {
                /* 跳过空值 */
                if (BaseUtils.isEmpty(sourceValue)) {
                    // A value that BaseUtils.isEmpty reports as empty is not written, so the
                    // target keeps what it already had.
                    continue;
                }

                /* 对象赋值, 集合、Map 与数组按原值赋值 */
                if (!(sourceValue instanceof Comparable || sourceValue instanceof Collection
                        || sourceValue instanceof Map || sourceValue.getClass().isArray())) {
                    // Anything that is not Comparable, a collection, a map or an array is treated
                    // as a nested bean. The target's existing nested object is reused so that its
                    // other values survive, and a new one is made only when it is empty.
                    Object targetValue = ClassUtils.getProperty(target, fieldName);
                    if (BaseUtils.isEmpty(targetValue)) {
                        Class<?> clz = field.getType();
                        // field.getType() is the target field's declared type, so it needs a
                        // no-argument constructor. An interface or abstract type throws
                        // InstantiationException, and the catch then assigns the source object
                        // itself.
                        targetValue = clz.newInstance();
                    }
                    // The same flags and ignore names apply at every nesting level.
                    copyObj(sourceValue, targetValue, current, typeSame, ignoreProperties);
                    sourceValue = targetValue;
                }

                // The Boolean result of setProperty is not checked; a failed write is only logged
                // inside setProperty.
                ClassUtils.setProperty(target, fieldName, sourceValue);
            } catch (IllegalAccessException | InstantiationException e) {
                log.info(e.getLocalizedMessage(), e);
                /* 无法实例化的对象按原值赋值 */
                ClassUtils.setProperty(target, fieldName, sourceValue);
            }
        }
    }

    /**
     * copy对象
     *
     * @param source 来源
     * @param target 目标
     */
    public static <S, T> void copyObj(S source, T target) {
        // Defaults: inherited fields are included and fields are matched by name alone.
        copyObj(source, target, false, false);
    }

    /**
     * copy对象
     *
     * @param source           来源
     * @param target           目标
     * @param ignoreProperties 忽略字段
     */
    public static <S, T> void copyObj(S source, T target, String... ignoreProperties) {
        copyObj(source, target, false, false, ignoreProperties);
    }

    /**
     * copy对象
     *
     * @param source 来源
     * @param clz    目标类
     */
    public static <S, T> T copyObj(S source, Class<T> clz) {
        T target;
        try {
            // clz needs an accessible no-argument constructor; otherwise null is returned and
            // nothing is copied.
            target = clz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
        copyObj(source, target, false, false);
        return target;
    }

    /**
     * copy对象
     *
     * @param source 来源
     * @param clz    目标类
     */
    public static <S, T> T copyObj(S source, Class<T> clz, String... ignoreProperties) {
        T target;
        try {
            target = clz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
        copyObj(source, target, false, false, ignoreProperties);
        return target;
    }

    /**
     * 当前类同名copy对象
     *
     * @param source 来源
     * @param target 目标
     */
    public static <S, T> void copyCurrentObj(S source, T target) {
        // current true limits the copy to fields declared on the two classes themselves.
        copyObj(source, target, true, false);
    }

    /**
     * 当前类同名copy对象
     *
     * @param source           来源
     * @param target           目标
     * @param ignoreProperties 忽略字段
     */
    public static <S, T> void copyCurrentObj(S source, T target, String... ignoreProperties) {
        copyObj(source, target, true, false, ignoreProperties);
    }

    /**
     * 当前类同名copy对象
     *
     * @param source 来源
     * @param clz    目标类
     */
    public static <S, T> T copyCurrentObj(S source, Class<T> clz) {
        T target;
        try {
            target = clz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
        copyObj(source, target, true, false);
        return target;
    }

    /**
     * 当前类同名copy对象
     *
     * @param source 来源
     * @param clz    目标类
     */
    public static <S, T> T copyCurrentObj(S source, Class<T> clz, String... ignoreProperties) {
        T target;
        try {
            target = clz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
        copyObj(source, target, true, false, ignoreProperties);
        return target;
    }
}
