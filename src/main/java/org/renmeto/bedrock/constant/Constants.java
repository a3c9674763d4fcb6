/*
 * Holds shared literals from -1 to 9 in each primitive type and as strings (chars run '0' to '9'
 * only), plus two byte arrays and a default page size, all as static fields read directly off the
 * class. None of the fields is final, so none is a compile-time constant: each use reads the
 * field's current value at run time instead of having it copied into the caller. Fields initialize
 * in declaration order, so EMPTY_BYTE_ARRAY, declared after ZERO_B, takes its length 0 from that
 * field. The arrays are single instances created once, so every user sees the same contents;
 * MAXIMUM_BYTE_ARRAY has 8 << 7 = 8 * 128 = 1024 elements.
 */
package org.renmeto.bedrock.constant;

/**
 * <p>
 * 功能描述：
 * 常量类
 * </p>
 *
 */
public class Constants {

    /**
     * Private and the only constructor, so the class cannot be instantiated from outside. No
     * outside class can extend it either, because a subclass constructor would have to call this
     * one. Every member is static and is reached as Constants.NAME, so an instance would carry no
     * state of its own.
     */
    private Constants() {
    }

    /**
     *  byte: -1
     */
    public static byte NEGATIVE_ONE_B = -1;
    /**
     *  byte: 0
     */
    public static byte ZERO_B = 0;
    /**
     *  byte: 1
     */
    public static byte ONE_B = 1;
    /**
     *  byte: 2
     */
    public static byte TWO_B = 2;
    /**
     *  byte: 3
     */
    public static byte THREE_B = 3;
    /**
     *  byte: 4
     */
    public static byte FOUR_B = 4;
    /**
     *  byte: 5
     */
    public static byte FIVE_B = 5;
    /**
     *  byte: 6
     */
    public static byte SIX_B = 6;
    /**
     *  byte: 7
     */
    public static byte SEVEN_B = 7;
    /**
     *  byte: 8
     */
    public static byte EIGHT_B = 8;
    /**
     *  byte: 9
     */
    public static byte NINE_B = 9;
    /**
     *  byte空数组
     */
    public static byte[] EMPTY_BYTE_ARRAY = new byte[ZERO_B];
    /**
     *  byte最大数组
     */
    public static byte[] MAXIMUM_BYTE_ARRAY = new byte[8 << 7];

    /**
     *  short: -1
     */
    public static short NEGATIVE_ONE_S = -1;
    /**
     *  short: 0
     */
    public static short ZERO_S = 0;
    /**
     *  short: 1
     */
    public static short ONE_S = 1;
    /**
     * short: 2
     */
    public static short TWO_S = 2;
    /**
     *  short: 3
     */
    public static short THREE_S = 3;
    /**
     *  short: 4
     */
    public static short FOUR_S = 4;
    /**
     *  short: 5
     */
    public static short FIVE_S = 5;
    /**
     *  short: 6
     */
    public static short SIX_S = 6;
    /**
     *  short: 7
     */
    public static short SEVEN_S = 7;
    /**
     * short: 8
     */
    public static short EIGHT_S = 8;
    /**
     *  short: 9
     */
    public static short NINE_S = 9;

    /**
     *  int: -1
     */
    public static int NEGATIVE_ONE_I = -1;
    /**
     *  int: 0
     */
    public static int ZERO_I = 0;
    /**
     *  int: 1
     */
    public static int ONE_I = 1;
    /**
     *  int: 2
     */
    public static int TWO_I = 2;
    /**
     *  int: 3
     */
    public static int THREE_I = 3;
    /**
     *  int: 4
     */
    public static int FOUR_I = 4;
    /**
     *  int: 5
     */
    public static int FIVE_I = 5;
    /**
     *  int: 6
     */
    public static int SIX_I = 6;
    /**
     *  int: 7
     */
    public static int SEVEN_I = 7;
    /**
     *  int: 8
     */
    public static int EIGHT_I = 8;
    /**
     *  int: 9
     */
    public static int NINE_I = 9;

    /**
     *  long: -1
     */
    public static long NEGATIVE_ONE_L = -1L;
    /**
     *  long: 0
     */
    public static long ZERO_L = 0L;
    /**
     *  long: 1
     */
    public static long ONE_L = 1L;
    /**
     *  long: 2
     */
    public static long TWO_L = 2L;
    /**
     *  long: 3
     */
    public static long THREE_L = 3L;
    /**
     *  long: 4
     */
    public static long FOUR_L = 4L;
    /**
     *  long: 5
     */
    public static long FIVE_L = 5L;
    /**
     *  long: 6
     */
    public static long SIX_L = 6L;
    /**
     *  long: 7
     */
    public static long SEVEN_L = 7L;
    /**
     *  long: 8
     */
    public static long EIGHT_L = 8L;
    /**
     *  long: 9
     */
    public static long NINE_L = 9L;

    /**
     *  float: -1.0
     */
    public static float NEGATIVE_ONE_F = -1.0F;
    /**
     *  float: 0.0
     */
    public static float ZERO_F = 0.0F;
    /**
     *  float: 1.0
     */
    public static float ONE_F = 1.0F;
    /**
     *  float: 2.0
     */
    public static float TWO_F = 2.0F;
    /**
     *  float: 3.0
     */
    public static float THREE_F = 3.0F;
    /**
     *  float: 4.0
     */
    public static float FOUR_F = 4.0F;
    /**
     *  float: 5.0
     */
    public static float FIVE_F = 5.0F;
    /**
     *  float: 6.0
     */
    public static float SIX_F = 6.0F;
    /**
     *  float: 7.0
     */
    public static float SEVEN_F = 7.0F;
    /**
     *  float: 8.0
     */
    public static float EIGHT_F = 8.0F;
    /**
     *  float: 9.0
     */
    public static float NINE_F = 9.0F;

    /**
     *  double: -1.0
     */
    public static double NEGATIVE_ONE_D = -1.0D;
    /**
     *  double: 0.0
     */
    public static double ZERO_D = 0.0D;
    /**
     *  double: 1.0
     */
    public static double ONE_D = 1.0D;
    /**
     *  double: 2.0
     */
    public static double TWO_D = 2.0D;
    /**
     *  double: 3.0
     */
    public static double THREE_D = 3.0D;
    /**
     *  double: 4.0
     */
    public static double FOUR_D = 4.0D;
    /**
     *  double: 5.0
     */
    public static double FIVE_D = 5.0D;
    /**
     *  double: 6.0
     */
    public static double SIX_D = 6.0D;
    /**
     *  double: 7.0
     */
    public static double SEVEN_D = 7.0D;
    /**
     *  double: 8.0
     */
    public static double EIGHT_D = 8.0D;
    /**
     *  double: 9.0
     */
    public static double NINE_D = 9.0D;

    /**
     *  char: 0
     */
    public static char ZERO_C = '0';
    /**
     *  char: 1
     */
    public static char ONE_C = '1';
    /**
     *  char: 2
     */
    public static char TWO_C = '2';
    /**
     *  char: 3
     */
    public static char THREE_C = '3';
    /**
     *  char: 4
     */
    public static char FOUR_C = '4';
    /**
     *  char: 5
     */
    public static char FIVE_C = '5';
    /**
     *  char: 6
     */
    public static char SIX_C = '6';
    /**
     *  char: 7
     */
    public static char SEVEN_C = '7';
    /**
     * char: 8
     */
    public static char EIGHT_C = '8';
    /**
     *  char: 9
     */
    public static char NINE_C = '9';

    /**
     *  字符串: -1
     */
    public static String NEGATIVE_ONE_STR = "-1";
    /**
     *  字符串: 0
     */
    public static String ZERO_STR = "0";
    /**
     *  字符串: 1
     */
    public static String ONE_STR = "1";
    /**
     *  字符串: 2
     */
    public static String TWO_STR = "2";
    /**
     *  字符串: 3
     */
    public static String THREE_STR = "3";
    /**
     *  字符串: 4
     */
    public static String FOUR_STR = "4";
    /**
     *  字符串: 5
     */
    public static String FIVE_STR = "5";
    /**
     *  字符串: 6
     */
    public static String SIX_STR = "6";
    /**
     *  字符串: 7
     */
    public static String SEVEN_STR = "7";
    /**
     *  字符串: 8
     */
    public static String EIGHT_STR = "8";
    /**
     *  字符串: 9
     */
    public static String NINE_STR = "9";

    /**
     * 参数为空（页）时，默认的 pageSize 大小
     */
    public static int DEFAULT_PAGE_SIZE = 100;
}
