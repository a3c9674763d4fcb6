/*
 * Checks the JSON that JsonUtils writes: no spaces, every scalar written as a quoted string, and
 * lists, maps and arrays nested inline. An empty or null input gives null.
 */
package org.renmeto.bedrock.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class JsonUtilsTest {

    @Test
    void writesNestedListsMapsAndArrays() {
        // The number 1 comes out as the quoted string "1".
        assertEquals("[\"a\",\"1\",[\"b\",\"c\"],{\"k\":\"v\"}]",
                JsonUtils.listToJSON(List.of("a", 1, List.of("b", "c"), Map.of("k", "v"))));

        // A LinkedHashMap keeps insertion order, so the expected string has a fixed key order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", "Li");
        map.put("tags", List.of("x", "y"));
        map.put("inner", Map.of("n", 2));
        map.put("arr", new String[]{"p", "q"});
        map.put("nums", new int[]{1, 2});
        map.put("none", null);
        // Primitive int arrays are written like object arrays, and a null value becomes the quoted
        // text "null".
        assertEquals("{\"name\":\"Li\",\"tags\":[\"x\",\"y\"],\"inner\":{\"n\":\"2\"},\"arr\":[\"p\",\"q\"],"
                        + "\"nums\":[\"1\",\"2\"],\"none\":\"null\"}",
                JsonUtils.mapToJSON(map));
    }

    @Test
    void emptyInputGivesNull() {
        assertNull(JsonUtils.listToJSON(List.of()));
        assertNull(JsonUtils.mapToJSON(null));
        // An empty list nested as a map value becomes the bare JSON null, while an empty list at
        // top level gives Java null.
        assertEquals("{\"list\":null}", JsonUtils.mapToJSON(Map.of("list", List.of())));
    }
}
