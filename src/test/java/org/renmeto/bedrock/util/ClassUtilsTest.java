/*
 * Checks the ClassUtils reflection helpers on a three-level hierarchy, Leaf → Middle → Root, plus
 * an unrelated Other. It covers superclass lists, declared and inherited fields, fields shared
 * between classes, loading classes by name, property access by name and name capitalization.
 * Leaf.hidden has no getter or setter, which shows which helpers keep only fields with accessors.
 * Other.id is an Integer against Root's Long id, which separates the type-sensitive intersection
 * from the type-blind one.
 */
package org.renmeto.bedrock.util;

import java.beans.IntrospectionException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import org.junit.jupiter.api.Test;
import org.renmeto.bedrock.base.Sex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClassUtilsTest {

    @Getter
    @Setter
    public static class Root {
        private Long id;
    }

    @Getter
    @Setter
    public static class Middle extends Root {
        private String code;
    }

    @Getter
    @Setter
    public static class Leaf extends Middle {
        private String name;
        private boolean isActive;
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        private int hidden;
    }

    @Getter
    @Setter
    public static class Other {
        private Integer id;
        private String name;
    }

    private static List<String> names(Field[] fields) {
        return Arrays.stream(fields).map(Field::getName).collect(Collectors.toList());
    }

    private static Set<String> nameSet(Field[] fields) {
        return new HashSet<>(names(fields));
    }

    @Test
    void readsClassStructure() throws ClassNotFoundException {
        // Superclasses come nearest first and stop before Object, so Root alone yields an empty
        // array.
        assertArrayEquals(new Class<?>[]{Middle.class, Root.class}, ClassUtils.newSupersClass(Leaf.class));
        assertEquals(0, ClassUtils.newSupersClass(Root.class).length);
        assertEquals(2, ClassUtils.superSize(Leaf.class));
        // Own fields come first, then those of each superclass going up; within each class the
        // expected order follows the source order.
        assertEquals(List.of("name", "isActive", "hidden", "code", "id"), names(ClassUtils.getAllDeclaredFields(Leaf.class)));
        assertEquals(List.of("code", "id"), names(ClassUtils.getSuperDeclaredFields(Leaf.class)));
        // Given the class by name, only the direct superclass's fields come back, unlike the Class
        // form above, which climbs up to Root.
        assertEquals(List.of("code"), names(ClassUtils.getSuperDeclaredFields(Leaf.class.getName())));

        // hidden is left out because it has no accessors; fetchAllFields adds the inherited code
        // and id.
        assertEquals(Set.of("name", "isActive"), nameSet(ClassUtils.fetchFields(Leaf.class)));
        assertEquals(Set.of("name", "isActive", "code", "id"), nameSet(ClassUtils.fetchAllFields(Leaf.class)));
        // commonFields looks only at Leaf's own fields, so Root's id is never matched against
        // Other.id.
        assertEquals(Set.of("name"), nameSet(ClassUtils.commonFields(Leaf.class, Other.class, false)));
        // 类型一致才算交集时，Long id 与 Integer id 不同
        assertEquals(Set.of("name", "id"), nameSet(ClassUtils.allCommonFields(Leaf.class, Other.class, false)));
        assertEquals(Set.of("name"), nameSet(ClassUtils.allCommonFields(Leaf.class, Other.class, true)));

        // With LIST_TYPE the element type inside the angle brackets is loaded; with the type
        // "other", the string is taken as a plain class name.
        assertEquals(String.class, ClassUtils.newClass("java.util.List<java.lang.String>", ClassUtils.LIST_TYPE));
        assertEquals(Leaf.class, ClassUtils.newClass(Leaf.class.getName(), "other"));
        // Only primitive names count as base classes; the wrapper name Integer does not.
        assertTrue(ClassUtils.isBaseClass("int"));
        assertFalse(ClassUtils.isBaseClass("Integer"));
        assertTrue(ClassUtils.isEnumClass(Sex.class));
        // Passing the enum constant rather than its class gives false.
        assertFalse(ClassUtils.isEnumClass(Sex.M));
        // A String counts as native, while an instance of the test's own Leaf class does not.
        assertTrue(ClassUtils.nativeClass("text"));
        assertFalse(ClassUtils.nativeClass(new Leaf()));
    }

    @Test
    void accessesPropertiesByName() throws IntrospectionException, NoSuchFieldException {
        Leaf leaf = new Leaf();
        assertTrue(ClassUtils.setProperty(leaf, "name", "leaf"));
        assertEquals("leaf", ClassUtils.getProperty(leaf, "name"));
        // id is declared in Root and is still set through Leaf.
        assertTrue(ClassUtils.setProperty(leaf, "id", 7L));
        assertEquals(7L, leaf.getId());
        // boolean 字段 isActive 的属性名去掉 is
        String property = ClassUtils.handleBooleanType(Leaf.class.getDeclaredField("isActive"));
        // Lombok gives a boolean field named isActive the accessors isActive() and
        // setActive(boolean), so the property name that reaches them is Active, with the is prefix
        // removed.
        assertEquals("Active", property);
        assertTrue(ClassUtils.setProperty(leaf, property, true));
        assertEquals(true, ClassUtils.getProperty(leaf, property));
        assertTrue(leaf.isActive());

        assertEquals("getName", ClassUtils.getMethod("name", ClassUtils.GET_METHOD_TYPE, Leaf.class).getName());
        assertEquals("setName", ClassUtils.getMethod("name", ClassUtils.SET_METHOD_TYPE, Leaf.class).getName());
        // A method type other than the GET and SET constants gives null.
        assertNull(ClassUtils.getMethod("name", "put", Leaf.class));

        // 没有读写方法的字段被筛掉，读写失败时返回 null 与 false
        Field[] fields = {Leaf.class.getDeclaredField("name"), Leaf.class.getDeclaredField("hidden")};
        // hidden is dropped because Leaf has no getHidden or setHidden.
        assertEquals(List.of("name"), names(ClassUtils.roverMethodNotFoundDeclaredFields(fields, Leaf.class)));
        assertNull(ClassUtils.getProperty(leaf, "missing"));
        assertFalse(ClassUtils.setProperty(leaf, "missing", 1));
    }

    @Test
    void capitalizesNames() {
        assertEquals("userNameId", ClassUtils.strSeparatorFirstCapitalize("user_name_id"));
        // A trailing separator adds nothing, so name_ becomes name.
        assertEquals("name", ClassUtils.strSeparatorFirstCapitalize("name_"));
        assertEquals("Name", ClassUtils.strFirstCapitalize("name"));
    }

    @Test
    void onlyALowercaseFirstLetterIsRaised() {
        assertEquals("Name", ClassUtils.strFirstCapitalize("Name"));
        assertEquals("A", ClassUtils.strFirstCapitalize("A"));
        // A digit in first place is left as it is.
        assertEquals("1a", ClassUtils.strFirstCapitalize("1a"));
        // Letters after the separator are kept as they are and the rest is not lowered, so
        // USER_NAME only loses its underscore.
        assertEquals("USERNAME", ClassUtils.strSeparatorFirstCapitalize("USER_NAME"));
    }
}
