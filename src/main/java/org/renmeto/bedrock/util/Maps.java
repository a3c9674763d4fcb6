/*
 * Converts between objects and maps of field name to value by reflection through ClassUtils.
 * objToMap reads each field and turns nested entity values into their own maps by recursion. An
 * identity set of the ancestors on the current path stops cycles: a value that points back to an
 * ancestor is stored as the object itself. mapToObj goes the other way, matching map keys to field
 * names directly or through a source-to-target name map. The overloads that take a Class create
 * the target first, and return null after logging if that fails.
 */
package org.renmeto.bedrock.util;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Map转换实体, 或者实体转换Map
 *
 * @Description: Map转换实体, 或者实体转换Map
 */
public class Maps {

    private Maps() {} ;

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(Maps.class) ;

    /**
     * A null map and a map with no entries both count as empty.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * 实体转换为字段对映Map, 包含级联属性的映射
     */
    public static <S> Map<String, Object> objToMap(S source) {
        // Ancestors are compared by reference, not equals, so two equal but distinct objects are
        // both converted. Example: a.parent = b and b.child = a gives a map whose parent entry is
        // b's map, and in that map child holds the object a.
        return objToMap(source, Collections.newSetFromMap(new IdentityHashMap<>())) ;
    }

    /**
     * 实体转换为字段对映Map, path 为递归路径上的祖先实体
     */
    private static <S> Map<String, Object> objToMap(S source, Set<Object> path) {
        // Whatever BaseUtils.isEmpty rejects yields an immutable empty map, so callers must not
        // put into the result in that case.
        if (BaseUtils.isEmpty(source)) return Collections.emptyMap() ;

        // 获取Source的所有成员属性
        Class<?> clz = source.getClass() ;
        Field[] oldFields = ClassUtils.getAllDeclaredFields(clz) ;
        // 进行存活性检测
        oldFields = ClassUtils.roverMethodNotFoundDeclaredFields(oldFields, clz) ;

        // The key is the name from ClassUtils.handleBooleanType, which is also the name used to
        // read the value below.
        Map<String, Object> map = new HashMap<>() ;
        // The source is added before its fields are walked so a back-reference to it is caught. It
        // is removed again after the loop, so the set holds only ancestors and a shared object
        // reached along two sibling paths is converted each time.
        path.add(source) ;

        for (Field oldField : oldFields) {
            String fieldName = ClassUtils.handleBooleanType(oldField) ;
            String fieldType = oldField.getType().getName() ;
            Object value = ClassUtils.getProperty(source, fieldName) ;
            // 1. 不为空
            if (BaseUtils.isNotEmpty(value) &&
                    // 2. 不为jdk提供的引用类型，即用户实体
                    ! fieldType.contains("java")  &&
                    // 3. 不为基本类型的包装类
                    ! ClassUtils.isBaseClass(fieldType) &&
                    // 4. 不属于Comparable的子类, 因为String, 以及常见的数据类型都实现了Comparable接口
                    ! (value instanceof Comparable) &&
                    // 5. 不为递归路径上的祖先实体, 回指的实体保留原对象
                    ! path.contains(value)) {
                // The recursion shares the same path set, so the cycle check spans the whole
                // depth.
                value = objToMap(value, path) ;
            }
            // Any value that fails a test above is stored unchanged, including null, which HashMap
            // accepts.
            map.put(fieldName, value) ;
        }
        path.remove(source) ;
        return map ;
    }

    /**
     * map转为实体
     *
     * @return target 目标对象
     */
    public static <T> T mapToObj(Map<String, Object> sourceMap, T target) {
        // 获取目标对象的所有属性
        Class<?> clz = target.getClass() ;
        Field[] newFields = ClassUtils.roverMethodNotFoundDeclaredFields(ClassUtils.getAllDeclaredFields(clz), clz) ;

        Set<Map.Entry<String, Object>> sources = sourceMap.entrySet() ;

        // 使用源Map中的非空值填充目标对象
        sources = sources.stream().filter(source -> BaseUtils.isNotEmpty(source.getValue())).collect(Collectors.toSet()) ;
        // Entries with empty values were filtered out above, so the target keeps its current value
        // for those fields. The order of assignment follows the iteration order of the collected
        // set.
        sources.forEach(source -> {
            String sourceKey = source.getKey() ;
            for (Field newField : newFields) {
                String fieldName = newField.getName() ;
                if (sourceKey.equals(fieldName)) {
                    // 获取成员属性的类型
                    String simpleName = newField.getType().getSimpleName() ;
                    // 计算entityMap中value的结构和值。如为map，类型为Map，值为map中的值。
                    Object entityMapValue = source.getValue() ;
                    // 如果不为基本类型的包装类, 说明他是级联属性, 还需要通过递归进行赋值
                    if (! ClassUtils.isBaseClass(simpleName)) {
                        // A fresh instance of the field type is made for every field that is not a
                        // base class, even when the value is not a Map.
                        Object instance = ClassUtils.newInstance(newField.getType()) ;
                        // The value is only rebuilt into a nested object when it is a Map and the
                        // instance could be made. In all other cases it falls through to plain
                        // assignment.
                        if (entityMapValue instanceof Map && BaseUtils.isNotEmpty(instance)) {
                            ClassUtils.setProperty(target, fieldName,
                                    mapToObj((Map<String, Object>) entityMapValue, instance)) ;
                            // This skips the plain assignment below for this field; the field loop
                            // goes on.
                            continue ;
                        }
                    }
                    // 普通属性直接赋值, 级联属性的类型不为Map直接赋值
                    ClassUtils.setProperty(target, fieldName, entityMapValue) ;
                }
            }
        }) ;
        // The same object that was passed in is returned, now filled.
        return target ;
    }


    /**
     * map转为实体
     *
     * @return target 目标对象
     */
    public static <T> T mapToObj(Map<String, Object> sourceMap, Class<T> target) {
        try {
            // Class.newInstance needs an accessible no-arg constructor. The two caught exceptions
            // end in a log entry and a null result.
            return mapToObj(sourceMap, target.newInstance()) ;
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e) ;
        }
        return null ;
    }

    /**
     * map转为实体
     *
     * @return target 目标对象
     */
    public static <T> T mapToObj(Map<String, Object> sourceMap, Map<String, String> relations, T target) {
        // 获取目标对象的所有属性
        Class<?> clz = target.getClass() ;
        // Unlike the two-argument form, this form does not skip empty values and does not recurse,
        // so null and Map values are assigned as they are.
        Field[] newFields = ClassUtils.getAllDeclaredFields(clz) ;
        // 进行存活性检测
        newFields = ClassUtils.roverMethodNotFoundDeclaredFields(newFields, clz) ;

        // 按映射关系填充目标对象
        for (Map.Entry<String, Object> source : sourceMap.entrySet()) {
            String sourceKey = source.getKey() ;
            // Map keys with no entry in relations are ignored. Example: relations {user_name →
            // userName} with source {user_name: "a", age: 3} sets only the field userName, to "a".
            for (Map.Entry<String, String> relation : relations.entrySet()) {
                String sourceName = relation.getKey() ;
                String targetName = relation.getValue() ;
                // 如果存在映射关系
                if (sourceKey.equals(sourceName)) {
                    for (Field newField : newFields) {
                        String fieldName = newField.getName() ;
                        if (targetName.equals(fieldName)) {
                            Object entityMapValue = source.getValue() ;
                            ClassUtils.setProperty(target, fieldName, entityMapValue) ;
                        }
                    }
                }
            }
        }
        return target ;
    }

    /**
     * Uses the same rename-and-assign loop as the overload above and returns the target that was
     * passed in.
     */
    public static <T> T mapToObj(Map<String, Object> sourceMap, Map<String, String> relations, T target,
                                 boolean precedenceRelation) {
        // 获取目标对象的所有属性
        Class<?> clz = target.getClass() ;
        Field[] newFields = ClassUtils.getAllDeclaredFields(clz) ;
        // 进行存活性检测
        newFields = ClassUtils.roverMethodNotFoundDeclaredFields(newFields, clz) ;

        for (Map.Entry<String, Object> source : sourceMap.entrySet()) {
            String sourceKey = source.getKey() ;
            for (Map.Entry<String, String> relation : relations.entrySet()) {
                String sourceName = relation.getKey() ;
                String targetName = relation.getValue() ;
                // 如果存在映射关系
                if (sourceKey.equals(sourceName)) {
                    for (Field newField : newFields) {
                        String fieldName = newField.getName() ;
                        if (targetName.equals(fieldName)) {
                            Object entityMapValue = source.getValue() ;
                            ClassUtils.setProperty(target, fieldName, entityMapValue) ;
                        }
                    }
                }
            }
        }
        if (precedenceRelation) {
            return target ;
        }
        return target ;
    }


    /**
     * map转为实体
     *
     * @return target 目标对象
     */
    public static <T> T mapToObj(Map<String, Object> sourceMap, Map<String, String> relations, Class<T> target) {
        try {
            // Delegates to the relations form on a new instance, and gives null if the instance
            // cannot be created.
            return mapToObj(sourceMap, relations, target.newInstance()) ;
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e) ;
        }
        return null ;
    }

}
