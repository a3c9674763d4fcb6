/*
 * Checks Lists: the emptiness and size checks, descending sort, filtering by type and splitting
 * into pages.
 */
package org.renmeto.bedrock.util;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListsTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void answersAboutListsAndSplitsThem() {
        assertTrue(Lists.isEmpty(null));
        assertTrue(Lists.isNotEmpty(List.of(1)));
        assertTrue(Lists.multiRecord(List.of(1, 2)));
        assertFalse(Lists.multiRecord(List.of(1)));
        assertTrue(Lists.oneRecord(List.of(1)));
        assertTrue(Lists.otherRecord(List.of(1, 2, 3), 3));
        // reversalStream sorts in descending order; reversing [2, 3, 1] as it stands would give
        // [1, 3, 2].
        assertEquals(List.of(3, 2, 1), Lists.reversalStream(List.of(2, 3, 1)));
        // A raw List lets values of several types sit together; only the String elements survive
        // the filter, and the Integer and Long are dropped.
        List mixed = List.of("a", 1, "b", 2L);
        assertEquals(List.of("a", "b"), Lists.extractGenericListStream(mixed, String.class));
        assertEquals(List.of(List.of(1, 2), List.of(3)), Lists.pagination(List.of(1, 2, 3), 2));
    }

    @Test
    void paginationKeepsAPartialLastPageAndAnExactFit() {
        List<Integer> ten = List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        // Ten items at 3 per page give three full pages and a last page of 1.
        assertEquals(List.of(List.of(1, 2, 3), List.of(4, 5, 6), List.of(7, 8, 9), List.of(10)), Lists.pagination(ten, 3));
        assertEquals(List.of(ten.subList(0, 5), ten.subList(5, 10)), Lists.pagination(ten, 5));
        // A page size of 0 puts the whole list on one page, and a size equal to the length does
        // the same.
        assertEquals(List.of(ten), Lists.pagination(ten, 0));
        assertEquals(List.of(ten), Lists.pagination(ten, 10));
        // An empty list gives no pages, and filtering a null list by type gives an empty list, not
        // null.
        assertTrue(Lists.pagination(List.of(), 3).isEmpty());
        assertTrue(Lists.extractGenericListStream(null, String.class).isEmpty());
    }
}
