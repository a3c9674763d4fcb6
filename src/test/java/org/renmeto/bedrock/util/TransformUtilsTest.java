/*
 * Checks the TransformUtils conversions between strings, char arrays and byte arrays, using either
 * the platform default charset or a named one.
 */
package org.renmeto.bedrock.util;

import java.nio.charset.UnsupportedCharsetException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TransformUtilsTest {

    @Test
    void transformsTextCharsAndBytes() {
        assertArrayEquals(new char[]{'a', 'b'}, TransformUtils.strToChar("ab"));
        assertEquals("ab", TransformUtils.charToStr(new char[]{'a', 'b'}));
        // abc is plain ASCII, so it round-trips under an ASCII-compatible default charset.
        assertEquals("abc", TransformUtils.byteToStr(TransformUtils.strToByte("abc")));
        byte[] utf8 = TransformUtils.strToByte("中文", "UTF-8");
        // UTF-8 takes 3 bytes per Chinese character and GBK takes 2, hence 6 bytes and 4.
        assertEquals(6, utf8.length);
        assertEquals("中文", TransformUtils.byteToStr(utf8, "UTF-8"));
        assertEquals(4, TransformUtils.strToByte("中文", "GBK").length);
    }

    @Test
    void unknownCharsetGivesEmptyBytesButThrowsOnDecoding() {
        // An unknown charset name gives an empty byte array when encoding, while decoding with it
        // throws.
        assertEquals(0, TransformUtils.strToByte("abc", "no-such-charset").length);
        assertThrows(UnsupportedCharsetException.class, () -> TransformUtils.byteToStr(new byte[]{97}, "no-such-charset"));
    }
}
