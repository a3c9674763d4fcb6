/*
 * Checks the CopyUtil forms. They copy into an existing object or into a new instance of a class,
 * optionally skipping named properties. The copyCurrentObj forms copy only the class's own
 * declared fields and leave inherited ones, such as id, unset. MapsTest also uses Person and
 * Address, so changing them changes both tests.
 */
package org.renmeto.bedrock.util;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CopyUtilTest {

    @Getter
    @Setter
    public static class Base {
        private Long id;
    }

    @Getter
    @Setter
    public static class Address {
        private String city;
    }

    @Getter
    @Setter
    public static class Person extends Base {
        private String name;
        private Integer age;
        private boolean isActive;
        private Address address;
        private List<String> tags;
    }

    @Getter
    @Setter
    public static class Card {
        private String name;
        private String age;
    }

    /**
     * Builds a Person with every property set, including the inherited id, a nested Address and a
     * tag list, so each copy rule has a value to act on.
     */
    private static Person person() {
        Person person = new Person();
        person.setId(1L);
        person.setName("Li");
        person.setAge(30);
        person.setActive(true);
        Address address = new Address();
        address.setCity("Hangzhou");
        person.setAddress(address);
        person.setTags(List.of("a", "b"));
        return person;
    }

    @Test
    void copiesToAnObjectAndToAClass() {
        Person source = person();
        Person target = new Person();
        CopyUtil.copyObj(source, target);
        // copyObj copies the inherited id as well.
        assertEquals(1L, target.getId());
        assertEquals("Li", target.getName());
        assertEquals(30, target.getAge());
        assertTrue(target.isActive());
        // 嵌套对象被复制而不是共用
        assertEquals("Hangzhou", target.getAddress().getCity());
        assertNotSame(source.getAddress(), target.getAddress());
        // The tags are compared only for equality, so this does not show whether the list is
        // shared or copied.
        assertEquals(List.of("a", "b"), target.getTags());

        Person copy = CopyUtil.copyObj(source, Person.class, "age");
        assertEquals("Li", copy.getName());
        // The name age after the class skips that property, leaving the new object's Integer age
        // null.
        assertNull(copy.getAge());

        Person current = CopyUtil.copyCurrentObj(source, Person.class);
        assertEquals("Li", current.getName());
        // copyCurrentObj skips id because it is declared in Base, not in Person.
        assertNull(current.getId());
    }

    @Test
    void ignoredNamesEmptyValuesAndTypesAreRespected() {
        Person source = person();
        source.setName(null);
        Person target = new Person();
        target.setName("kept");
        target.setAge(1);
        CopyUtil.copyObj(source, target, "age");
        // 来源为空的值不覆盖目标，忽略的字段保持原值
        assertEquals("kept", target.getName());
        assertEquals(1, target.getAge());

        Person current = new Person();
        // Here name is skipped because it is named and id because it is inherited, so only
        // Person's own unskipped fields, such as age, arrive.
        CopyUtil.copyCurrentObj(person(), current, "name");
        assertNull(current.getName());
        assertNull(current.getId());
        assertEquals(30, current.getAge());
        assertNull(CopyUtil.copyCurrentObj(person(), Person.class, "age").getAge());

        // 要求类型一致时，Integer age 不会复制到 String age
        Card card = new Card();
        // Per the comment above, the last argument true requires matching types. String name is
        // copied to String name, while Integer age is not copied to the String age.
        CopyUtil.copyObj(person(), card, false, true);
        assertEquals("Li", card.getName());
        assertNull(card.getAge());
    }
}
