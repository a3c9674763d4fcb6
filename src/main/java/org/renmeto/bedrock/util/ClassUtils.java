/*
 * Reflection helpers that load classes by name, walk superclass chains, gather declared fields and
 * reach JavaBeans getters and setters through PropertyDescriptor. There are two field-gathering
 * paths. getAllDeclaredFields concatenates the raw declared-field arrays of a class and its
 * ancestors. fetchFields and fetchAllFields keep only fields backed by a getter and setter pair,
 * keyed by property name in a HashMap. sieveRepeatsFields then pairs two such arrays by field
 * name, which CopyUtil uses before calling getProperty and setProperty; all members are static and
 * no state is shared between calls.
 */
package org.renmeto.bedrock.util;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.constant.Constants;

/**
 * 类工具
 */
public class ClassUtils {

    private static final Logger log = LoggerFactory.getLogger(ClassUtils.class);

    /**
     * Only static members are offered, so the class is not instantiated from outside.
     */
    private ClassUtils() {
    }

    /**
     * Exact primitive type names checked by isBaseClass.
     */
    protected static final String[] BASE_TYPE = {"byte", "short", "int", "long", "float", "double", "boolean", "char"};
    protected static final String[] PACK_TYPE = {"Byte", "BitSieve", "Short", "Integer", "BigInteger", "Long", "Float", "Double", "BigDecimal", "Boolean", "Char"};

    /**
     * 类型 list
     */
    public static final String LIST_TYPE = "list";

    /**
     * 类型 map
     */
    public static final String MAP_TYPE = "map";

    /**
     * 获取方法
     */
    public static final String GET_METHOD_TYPE = "get";

    /**
     * 修改方法
     */
    public static final String SET_METHOD_TYPE = "set";

    /**
     * 是否是基本类
     */
    public static boolean isBaseClass(String fieldType) {
        // The match is exact and case-sensitive: "int" is a base type, while "Integer" or
        // "java.lang.Integer" is not, and null returns false.
        for (String baseType : BASE_TYPE) {
            if (baseType.equals(fieldType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是枚举类
     */
    public static boolean isEnumClass(Object obj) {
        if (obj == null) {
            return false;
        }
        // Only a Class object is tested, so an enum constant itself returns false while the Class
        // of its enum returns true.
        if (!(obj instanceof Class)) {
            return false;
        }
        Class<?> clazz = (Class<?>) obj;
        return clazz.isEnum();
    }

    /**
     * 是否是原生类
     */
    public static boolean nativeClass(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any Comparable counts. This covers String, the numeric wrappers, Boolean, Character,
        // enum constants and also user classes that implement Comparable.
        return obj instanceof Comparable;
    }

    /**
     * 生成类对象
     */
    public static Class<?> newClass(String clsTypeName) throws ClassNotFoundException {
        // Class.forName loads and initializes the class; the name must be fully qualified, such as
        // java.lang.String.
        return Class.forName(clsTypeName);
    }

    /**
     * 生成类对象
     */
    public static Class<?> newClass(String clsTypeName, String lob) throws ClassNotFoundException {
        if (LIST_TYPE.equals(lob) || MAP_TYPE.equals(lob)) {
            // Takes the text between the first '<' and the final character, so
            // "java.util.List<java.lang.String>" loads java.lang.String; the name is expected to
            // end with '>'. Without a '<', indexOf gives -1, the substring starts at 0 and only
            // the last character is dropped.
            String subFieldTypeName = clsTypeName.substring(clsTypeName.indexOf("<") + 1, clsTypeName.length() - 1);
            return newClass(subFieldTypeName);
        }
        return newClass(clsTypeName);
    }

    /**
     * 生成父类对象
     */
    public static Class<?> newSuperClass(Class<?> cls) {
        // Returns null for Object, interfaces and primitive types.
        return cls.getSuperclass();
    }

    /**
     * 生成所有父类对象
     */
    public static Class<?>[] newSupersClass(Class<?> cls) {
        /* 标记超级继承结构是否存在 */
        boolean existSuper = true;
        // classIndex ends as the number of superclasses above cls excluding Object: for C extends
        // B extends A it ends at 2.
        Integer classIndex = 0;
        Class<?> aClass = newSuperClass(cls);

        // With no superclass at all (cls is Object or an interface), the count stops at -1 and the
        // walk is skipped.
        if (aClass == null) {
            classIndex--;
            existSuper = false;
        }

        while (existSuper) {
            classIndex++;
            aClass = newSuperClass(aClass);
            if (aClass == null) {
                // Once Object's null superclass is reached, aClass is reset to the direct
                // superclass so the fill below can walk up again. The count also drops by one so
                // that Object is left out.
                aClass = newSuperClass(cls);
                classIndex--;
                existSuper = false;
            }
        }

        if (classIndex.compareTo(Constants.ZERO_I) < Constants.ONE_I) {
            return new Class[0];
        }

        Class<?>[] supersClass = new Class[classIndex];
        // The array is filled from the nearest ancestor upward: C extends B extends A gives [B,
        // A].
        supersClass[0] = aClass;
        for (int i = 1; i < classIndex; i++) {
            aClass = newSuperClass(aClass);
            supersClass[i] = aClass;
        }

        return supersClass;
    }

    /**
     * 生成父类对象
     */
    public static Class<?> newSuperClass(Object obj) {
        return obj.getClass().getSuperclass();
    }

    /**
     * 生成父类对象
     */
    public static Class<?> newSuperClass(String clsTypeName) throws ClassNotFoundException {
        return newClass(clsTypeName).getSuperclass();
    }

    /**
     * 获取已注册字段
     */
    public static Field[] getDeclaredFields(Class<?> cls) {
        return cls.getDeclaredFields();
    }

    /**
     * 获取已注册字段
     */
    public static Field[] getDeclaredFields(String clsTypeName) throws ClassNotFoundException {
        Class<?> cls = newClass(clsTypeName);
        return cls.getDeclaredFields();
    }

    /**
     * 获取已注册父类字段
     */
    public static Field[] getSuperDeclaredFields(Class<?> cls) {
        // cls needs a superclass; for Object or an interface superCls is null and the next line
        // fails.
        Class<?> superCls = newSuperClass(cls);
        Field[] declaredFields = superCls.getDeclaredFields();
        Class<?>[] supersCls = newSupersClass(superCls);
        // When the direct superclass has further non-Object ancestors, their fields are appended
        // after its own; otherwise only the direct superclass's fields are returned.
        if (BaseUtils.isNotEmpty(supersCls) && supersCls.length > 0) {
            /* 父类字段个数 */
            int fieldSize = 0;
            List<Field[]> fieldsList = new ArrayList<>();
            fieldsList.add(declaredFields);

            for (Class<?> supersCl : supersCls) {
                superCls = supersCl;
                declaredFields = superCls.getDeclaredFields();
                fieldsList.add(declaredFields);
            }

            // The total is summed first so that one array can hold the direct superclass's fields
            // followed by each ancestor's, nearest first.
            for (Field[] fields : fieldsList) {
                fieldSize += fields.length;
            }

            declaredFields = new Field[fieldSize];

            int index = 0;
            for (Field[] fields : fieldsList) {
                for (Field field : fields) {
                    declaredFields[index++] = field;
                }
            }

        }
        return declaredFields;
    }


    /**
     * 获取已注册父类字段
     */
    public static Field[] getSuperDeclaredFields(String clsTypeName) throws ClassNotFoundException {
        // Unlike the Class overload, this returns only the direct superclass's own fields, without
        // further ancestors.
        Class<?> cls = newSuperClass(clsTypeName);
        return cls.getDeclaredFields();
    }

    /**
     * 获取所有已注册字段
     */
    public static Field[] getAllDeclaredFields(Class<?> cls) {
        /* 本类字段 */
        Field[] thisFields = getDeclaredFields(cls);
        /* 父类字段 */
        Field[] superFields = getSuperDeclaredFields(cls);

        /* 本类字段个数 */
        int thisFieldsLen = thisFields.length;
        /* 父类字段个数 */
        int superFieldsLen = superFields.length;
        /* 所有字段个数（包含本类字段与父类字段） */
        int fieldsLen = thisFieldsLen + superFieldsLen;

        /* 所有字段 */
        Field[] fields = new Field[fieldsLen];
        // With 2 own and 3 inherited fields, indexes 0-1 take own fields and 2-4 take
        // superFields[i - 2], so own fields always come first.
        for (int i = 0; i < fieldsLen; i++) {
            if (i < thisFieldsLen) {
                fields[i] = thisFields[i];
            } else {
                fields[i] = superFields[i - thisFieldsLen];
            }
        }

        return fields;
    }

    /**
     * 获取所有父类和本类字段
     */
    public static Field[] getAllDeclaredFields(String clsTypeName) throws ClassNotFoundException {
        Class<?> cls = newClass(clsTypeName);
        return getAllDeclaredFields(cls);
    }

    /**
     * 遍历方法未找到属性
     *
     * @param fields 字段数组
     * @param cls    类对象
     * @return 字段数组
     */
    public static Field[] roverMethodNotFoundDeclaredFields(Field[] fields, Class<?> cls) {
        List<Field> fieldList = new ArrayList<>();
        for (Field field : fields) {
            String fieldName = field.getName();
            // A field is kept only if getReadMethod succeeds, which needs both a getter and a
            // setter for it. Fields without that pair are logged at info level and dropped.
            try {
                /* 方法获取 */
                getReadMethod(fieldName, cls);
                fieldList.add(field);
            } catch (IntrospectionException e) {
                log.info(e.getMessage(), e);
            }
        }
        return fieldList.toArray(new Field[0]);
    }

    /**
     * 生成类字段实例对象
     */
    public static Object newInstance(Class<?> cls) {
        try {
            // Needs an accessible no-argument constructor; any failure is logged and null is
            // returned, so callers must check for null.
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * 生成类字段实例对象
     */
    public static Object newInstance(String clsTypeName) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Class<?> fieldClass = ClassUtils.newClass(clsTypeName);
        return fieldClass.newInstance();

    }

    /**
     * 生成类字段实例对象
     */
    public static Object newInstance(String clsTypeName, String lob) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // For list or map type names, the type inside the angle brackets is instantiated, not the
        // collection.
        Class<?> fieldClass = ClassUtils.newClass(clsTypeName, lob);
        return fieldClass.newInstance();
    }

    /**
     * 获取读方法
     */
    public static Method getReadMethod(String fieldName, Class<?> cls) throws IntrospectionException {
        // PropertyDescriptor(String, Class) requires both a getter (getX, or isX for boolean) and
        // a setter setX. A read-only property therefore throws IntrospectionException here too;
        // getWriteMethod has the same pair requirement.
        PropertyDescriptor pd = new PropertyDescriptor(fieldName, cls);
        return pd.getReadMethod();
    }

    /**
     * 获取写方法
     */
    public static Method getWriteMethod(String fieldName, Class<?> cls) throws IntrospectionException {
        PropertyDescriptor pd = new PropertyDescriptor(fieldName, cls);
        return pd.getWriteMethod();
    }

    /**
     * 获取属性
     */
    public static <T> Object getProperty(T t, String fieldName) {
        Class<?> aClass = t.getClass();
        try {
            Method readMethod = getReadMethod(fieldName, aClass);
            // A null result means either that the getter returned null or that the lookup or call
            // failed; the failure is only logged.
            return readMethod.invoke(t);
        } catch (IntrospectionException | InvocationTargetException | IllegalAccessException e) {
            log.info("读取属性失败：", e);
            return null;
        }
    }

    /**
     * 设置属性
     */
    public static <T> Boolean setProperty(T t, String fieldName, Object fieldValue) {
        Class<?> aClass = t.getClass();
        try {
            Method writeMethod = getWriteMethod(fieldName, aClass);
            // An exception thrown by the setter arrives wrapped in InvocationTargetException and
            // yields false. A value of the wrong type makes invoke throw IllegalArgumentException,
            // which is not among the caught exceptions.
            writeMethod.invoke(t, fieldValue);
            return true;
        } catch (IntrospectionException | InvocationTargetException | IllegalAccessException e) {
            log.info("写入属性失败：", e);
            return false;
        }
    }

    /**
     * 获取与修改方法
     *
     * @param fieldName 字段名
     * @param methodType 方法类型：get 获取 set 修改
     * @param cls 类
     * @return 方法
     * @throws IntrospectionException 内省异常
     */
    public static Method getMethod(String fieldName, String methodType, Class<?> cls) throws IntrospectionException {
        // methodType must equal "get" or "set" exactly; any other value, including null, returns
        // null.
        if (GET_METHOD_TYPE.equals(methodType)) {
            return getReadMethod(fieldName, cls);
        }

        if (SET_METHOD_TYPE.equals(methodType)) {
            return getWriteMethod(fieldName, cls);
        }

        return null;
    }

    /**
     * 下划线分割首字母大写
     */
    public static String strSeparatorFirstCapitalize(String fieldName) {
        if (fieldName.contains("_")) {
            int indexOf = fieldName.indexOf("_");
            int length = fieldName.length();
            // An underscore as the last character simply disappears: "abc_" becomes "abc".
            if (indexOf >= length - 1) {
                return fieldName.replace("_", "");
            }
            String strReplace = fieldName.substring(indexOf);
            String substring = fieldName.substring(indexOf + 1);
            String firstCapitalize = strFirstCapitalize(substring);
            // replaceAll reads strReplace as a regular expression, and the recursion handles the
            // next underscore: "user_name_id" becomes "userName_id" and then "userNameId".
            fieldName = fieldName.replaceAll(strReplace, firstCapitalize);
            fieldName = strSeparatorFirstCapitalize(fieldName);
        }
        return fieldName;
    }

    /**
     * 字段首字母大写
     */
    public static String strFirstCapitalize(String fieldName) {
        if (BaseUtils.isNotEmpty(fieldName)) {
            // getBytes and new String both use the platform default charset, so the text
            // round-trips unchanged apart from the first byte.
            byte[] items = fieldName.getBytes();
            // Raises an ASCII lowercase first letter; any other first character stays as it is.
            items[0] = items[0] >= 'a' && items[0] <= 'z' ? (byte) (items[0] - 'a' + 'A') : items[0];
            return new String(items);
        }
        return fieldName;
    }

    /**
     * 获取类字段
     */
    public static <O> Field[] fetchFields(Class<O> clz) {
        // Returns only this class's own fields that have a getter and setter pair, in HashMap
        // order rather than declaration order.
        Map<String, Field> fieldMap = new HashMap<>();
        fetchAllFields(clz.getDeclaredFields(), clz, fieldMap);
        return fieldMap.values().toArray(new Field[0]);
    }

    /**
     * 查询父级长度
     */
    public static int superSize(Class<?> clz) {
        int superSize = 0;
        Class<?> superclass = clz.getSuperclass();
        // Counts ancestors up to Object, testing only the simple name "Object": for C extends B
        // extends A it returns 2 (B and A).
        if (BaseUtils.isNotNull(superclass) && !"Object".equals(superclass.getSimpleName())) {
            superSize++;
            superSize+=superSize(superclass);
        }
        return superSize;
    }

    /**
     * 获取本类所有字段
     */
    public static void fetchAllFields(Field[] fields, Class<?> clz, Map<String, Field> fieldMap) {
        for (Field field : fields) {
            try {
                // A field lacking accessors is logged and skipped, so one bad field does not stop
                // the rest.
                fetchField(field, clz, fieldMap);
            } catch (IntrospectionException e) {
                log.info(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * 获取本类字段
     */
    public static void fetchField(Field field, Class<?> clz, Map<String, Field> fieldMap) throws IntrospectionException {
        String fieldName = handleBooleanType(field);
        // The descriptor is built only to check that the accessor pair exists; it throws
        // IntrospectionException otherwise and the field is not stored. A later field with the
        // same property name replaces the earlier entry.
        new PropertyDescriptor(fieldName, clz);
        fieldMap.put(fieldName, field);
    }

    /**
     * 处理 boolean 类型
     */
    public static String handleBooleanType(Field field) {
        String fieldName = field.getName();
        List<String> bool = Arrays.asList("boolean", "Boolean");
        // A boolean or Boolean field named isActive yields "Active", whose accessors are isActive
        // or getActive and setActive. Fields of other types keep their name even when it starts
        // with "is".
        if (bool.contains(field.getType().getSimpleName())) {
            fieldName = fieldName.startsWith("is") ? fieldName.substring(2) : fieldName;
        }
        return fieldName;
    }

    /**
     * 获取所有字段
     */
    public static <O> Field[] fetchAllFields(Class<O> clz) {
        Map<String, Field> fieldMap = new HashMap<>();

        /* 本类字段 */
        fetchAllFields(clz.getDeclaredFields(), clz, fieldMap);
        /* 父类字段 */
        int superSize = superSize(clz);
        if (superSize > 0) {
            Class<?> superClz = clz;
            // The subclass is stored first and each ancestor after it. When an ancestor has a
            // field with the same property name, its Field replaces the subclass's in the map.
            for (int i = 0; i < superSize; i++) {
                superClz = superClz.getSuperclass();
                fetchAllFields(superClz.getDeclaredFields(), superClz, fieldMap);
            }
        }

        return fieldMap.values().toArray(new Field[0]);
    }

    /**
     * 获取两个类字段交集
     */
    public static Field[] commonFields(Class<?> clz1, Class<?> clz2, boolean typeSame) {
        // Only fields declared directly on the two classes are compared.
        return sieveRepeatsFields(fetchFields(clz1), fetchFields(clz2), typeSame);
    }

    /**
     * 获取两个类字段交集
     */
    public static Field[] allCommonFields(Class<?> clz1, Class<?> clz2, boolean typeSame) {
        // Inherited bean fields take part too.
        return sieveRepeatsFields(fetchAllFields(clz1), fetchAllFields(clz2), typeSame);
    }

    /**
     * 筛选出交集字段
     */
    public static Field[] sieveRepeatsFields(Field[] fields1, Field[] fields2, boolean typeSame) {
        List<Field> fields = new ArrayList<>();
        for (Field field1 : fields1) {
            /* source 字段名 */
            String fieldName1 = field1.getName();
            /* source 字段类型 */
            String fieldType1 = field1.getType().getTypeName();

            for (Field field2 : fields2) {
                /* target 字段名 */
                String fieldName2 = field2.getName();
                /* target 字段类型 */
                String fieldType2 = field2.getType().getTypeName();
                // Every pair is compared by raw field name. With typeSame the type names must also
                // be equal, so int and java.lang.Integer do not match.
                if (fieldName1.equals(fieldName2)) {
                    if (typeSame) {
                        if (fieldType1.equals(fieldType2)) {
                            // The Field from the second array is kept, so CopyUtil receives fields
                            // of the target class.
                            fields.add(field2);
                        }
                    } else {
                        fields.add(field2);
                    }
                }
            }
        }
        return fields.toArray(new Field[0]);
    }
}
