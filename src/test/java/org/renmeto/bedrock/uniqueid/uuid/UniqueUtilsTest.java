/*
 * Checks that UniqueUtils yields ids as lowercase hexadecimal, either in the hyphenated 8-4-4-4-12
 * form of 36 characters or as 32 digits without hyphens, singly or as lists of a given count.
 */
package org.renmeto.bedrock.uniqueid.uuid;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UniqueUtilsTest {

    private static final String HYPHENATED = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";

    @Test
    void givesUniqueIdsWithAndWithoutHyphens() {
        UniqueUtils unique = new UniqueUtils();
        assertTrue(unique.getUnique().toString().matches(HYPHENATED));
        assertTrue(unique.getUniqueStr().matches(HYPHENATED));
        assertTrue(unique.getUniqueFormatPrint().toString().matches("[0-9a-f]{32}"));
        assertTrue(unique.getUniqueFormatPrintStr().matches("[0-9a-f]{32}"));

        List<String> ids = unique.getUniqueStr(3);
        // A set built from the three ids has size 3 only if no two of them are equal.
        assertEquals(3, new HashSet<>(ids).size());
        ids.forEach(id -> assertTrue(id.matches(HYPHENATED)));
        unique.getUniqueFormatPrintStr(2).forEach(id -> assertTrue(id.matches("[0-9a-f]{32}")));
        assertEquals(2, unique.getUnique(2).size());
        unique.getUniqueFormatPrint(2).forEach(id -> assertEquals(32, id.length()));
        // A count of 0 gives an empty list.
        assertTrue(unique.getUniqueStr(0).isEmpty());
    }
}
