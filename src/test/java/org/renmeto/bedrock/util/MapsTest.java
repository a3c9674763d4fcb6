/*
 * Checks the Maps conversions between entities and maps. objToMap turns an entity, with its
 * inherited fields and nested entities, into nested maps. mapToObj fills a new or given object
 * back, skipping empty values unless told otherwise, and can rename keys through a relation map. A
 * pair of objects that refer to each other checks that the conversion ends.
 */
package org.renmeto.bedrock.util;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import org.junit.jupiter.api.Test;
import org.renmeto.bedrock.util.CopyUtilTest.Address;
import org.renmeto.bedrock.util.CopyUtilTest.Person;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MapsTest {

    @Getter
    @Setter
    public static class Node {
        private String name;
        private Node partner;
    }

    @Test
    void turnsANestedEntityIntoANestedMapAndBack() {
        Person person = new Person();
        person.setId(5L);
        person.setName("Li");
        Address address = new Address();
        address.setCity("Hangzhou");
        person.setAddress(address);

        Map<String, Object> map = Maps.objToMap(person);
        // Values keep their type, so id stays the Long 5.
        assertEquals(5L, map.get("id"));
        assertEquals("Li", map.get("name"));
        // The nested Address becomes a map of its own, equal to {city=Hangzhou}.
        assertEquals(Map.of("city", "Hangzhou"), map.get("address"));

        // mapToObj rebuilds the nested Address from that inner map.
        Person back = Maps.mapToObj(map, Person.class);
        assertEquals(5L, back.getId());
        assertEquals("Li", back.getName());
        assertEquals("Hangzhou", back.getAddress().getCity());
        // A null entity gives an empty map, not null.
        assertTrue(Maps.objToMap(null).isEmpty());
    }

    @Test
    void mapToObjSkipsEmptyValues() {
        Person target = new Person();
        target.setName("kept");
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        map.put("address", null);
        map.put("id", 9L);
        // The given target is filled in place and returned; the empty string and the null are
        // skipped, so name keeps "kept".
        assertSame(target, Maps.mapToObj(map, target));
        assertEquals("kept", target.getName());
        assertNull(target.getAddress());
        assertEquals(9L, target.getId());
    }

    @Test
    void relationFormsMapKeysToFieldsAndAssignEmptyValues() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_name", "Wang");
        map.put("user_id", 3L);
        map.put("unmapped", "x");
        Map<String, String> relations = Map.of("user_name", "name", "user_id", "id");

        // relations maps each map key to a field name; a key without an entry, here unmapped, is
        // ignored.
        Person person = Maps.mapToObj(map, relations, Person.class);
        assertEquals("Wang", person.getName());
        assertEquals(3L, person.getId());

        Person target = new Person();
        target.setName("old");
        map.put("user_name", null);
        // With the last argument true a null value is assigned, which clears the name "old".
        Maps.mapToObj(map, relations, target, true);
        assertNull(target.getName());
        assertEquals(3L, target.getId());
    }

    @Test
    void entitiesThatReferToEachOtherEndTheRecursion() {
        Node parent = new Node();
        parent.setName("parent");
        Node child = new Node();
        child.setName("child");
        parent.setPartner(child);
        // Each node now points at the other, so a conversion that always recursed would never end.
        child.setPartner(parent);

        Map<String, Object> map = Maps.objToMap(parent);
        Map<?, ?> partner = (Map<?, ?>) map.get("partner");
        assertEquals("child", partner.get("name"));
        // 回指祖先的字段保留原对象
        assertSame(parent, partner.get("partner"));
    }
}
