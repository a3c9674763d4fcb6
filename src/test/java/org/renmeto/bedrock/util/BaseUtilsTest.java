/*
 * Checks the BaseUtils emptiness rules on values typed as Object, so the single-argument overloads
 * are the ones called.
 */
package org.renmeto.bedrock.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BaseUtilsTest {

    @Test
    void tellsEmptyValuesFromFilledOnes() {
        for (Object empty : new Object[]{null, "", new StringBuilder(), new ArrayList<>(), new HashMap<>(), new int[0], new String[0]}) {
            assertTrue(BaseUtils.isEmpty(empty));
            assertFalse(BaseUtils.isNotEmpty(empty));
        }
        // Only length or size counts: a space, a map holding a null value, an int array of length
        // 1, the number 0 and a plain object are all non-empty.
        for (Object filled : new Object[]{" ", List.of(1), Collections.singletonMap("k", null), new int[1], 0, new Object()}) {
            assertFalse(BaseUtils.isEmpty(filled));
            assertTrue(BaseUtils.isNotEmpty(filled));
        }
        // 多个值时全部不为空才为真
        assertTrue(BaseUtils.isNotEmpty(List.of("a"), String.class));
        assertFalse(BaseUtils.isNotEmpty(List.of("a"), null));
        assertFalse(BaseUtils.isNotEmpty("a", ""));
        assertTrue(BaseUtils.isNotNull(""));
        assertFalse(BaseUtils.isNotNull(null));
    }
}
