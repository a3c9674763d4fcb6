/*
 * Converts between String, char arrays and byte arrays. The overloads without a charset use the
 * platform default. The named-charset variants fail differently: strToByte logs and returns
 * Constants.EMPTY_BYTE_ARRAY for an unsupported name, while byteToStr lets Charset.forName throw.
 */
package org.renmeto.bedrock.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.constant.Constants;

/**
 * 数据类型转换
 *
 * @Description: 数据类型转换
 */
public class TransformUtils {

    private static final Logger log = LoggerFactory.getLogger(TransformUtils.class) ;

    private TransformUtils() {}

    /**
     * @Description: 字符串转字符数组
     */
    public static char[] strToChar(String str) {
        return str.toCharArray() ;
    }

    /**
     * @Description: 字符数组转字符串
     */
    public static String charToStr(char[] chars) {
        return new String(chars) ;
    }

    /**
     * @Description: 字符串转字节数组
     */
    public static byte[] strToByte(String str) {
        // The bytes depend on the JVM's default charset, so decode them with byteToStr(byte[]) on
        // a JVM with the same default.
        return str.getBytes() ;
    }

    /**
     * @Description: 字符串转字节数组, 指定编码
     */
    public static byte[] strToByte(String str, String charset) {
        try {
            return str.getBytes(charset) ;
        } catch (UnsupportedEncodingException e) {
            log.error("字符串转字节数组", e);
            return Constants.EMPTY_BYTE_ARRAY;
        }
    }

    /**
     * @Description: 字节数组转字符串
     */
    public static String byteToStr(byte[] bytes) {
        return new String(bytes) ;
    }

    /**
     * @Description: 字节数组转字符串
     */
    public static String byteToStr(byte[] bytes, String charset) {
        return new String(bytes, Charset.forName(charset)) ;
    }

}
