/*
 * Names common punctuation and operator symbols as String constants. Every field is static final
 * with a literal value, so the compiler copies each value into the classes that use it, and a
 * change here reaches those classes only when they are recompiled. Some values repeat under two
 * names: LEFT_ANGLE_BRACKET and LESS_THAN are both "<", and RIGHT_ANGLE_BRACKET and GREATER_THAN
 * are both ">". SEMICOLON holds the ASCII comma, while COMMA and PERIOD hold the full-width comma
 * U+FF0C and the ideographic full stop U+3002. SPECIAL_DOLLAR is backslash plus dollar, which as a
 * regular expression matches a literal $, whereas DOLLAR alone matches at the end of input.
 */
package org.renmeto.bedrock.constant;

/**
 * <p>
 * 功能描述：
 * 特殊符号常量类
 * </p>
 *
 */
public class SpecialSymbolConsts {

    /**
     * Private and sole constructor, so no instance or outside subclass can be created; the symbols
     * are used only through the class name, as in SpecialSymbolConsts.COLON.
     */
    private SpecialSymbolConsts() {
    }

    /**
     * 且： &
     */
    public static final String AS = "&";
    /**
     * 或： |
     */
    public static final String SOME = "|";
    /**
     * 及： &&
     */
    public static final String AND = "&&";
    /**
     * 属于： ||
     */
    public static final String OR = "||";
    /**
     * 的： $
     */
    public static final String DOLLAR = "$";
    /**
     * 的： \\$
     */
    public static final String SPECIAL_DOLLAR = "\\$";
    /**
     * 地： #
     */
    public static final String WELL = "#";
    /**
     * 在： @
     */
    public static final String POST = "@";
    /**
     * 星： *
     */
    public static final String ASTERISK = "*";
    /**
     * 左大括号： {
     */
    public static final String LEFT_BRACE = "{";
    /**
     * 右大括号： }
     */
    public static final String RIGHT_BRACE = "}";
    /**
     * 左中括号： [
     */
    public static final String LEFT_BRACKET = "[";
    /**
     * 右中括号： ]
     */
    public static final String RIGHT_BRACKET = "]";
    /**
     * 左括号： (
     */
    public static final String LEFT_PARENTHESIS = "(";
    /**
     * 右括号： )
     */
    public static final String RIGHT_PARENTHESIS = ")";
    /**
     * 左尖括号： <
     */
    public static final String LEFT_ANGLE_BRACKET = "<";
    /**
     * 右尖括号： >
     */
    public static final String RIGHT_ANGLE_BRACKET = ">";
    /**
     * 小于： <
     */
    public static final String LESS_THAN = "<";
    /**
     * 减： -
     */
    public static final String SUBTRACT = "-";
    /**
     * 加： +
     */
    public static final String ADD = "+";
    /**
     * 等于： =
     */
    public static final String BE_EQUAL_TO = "=";
    /**
     * 大于： >
     */
    public static final String GREATER_THAN = ">";
    /**
     * 小于等于： <=
     */
    public static final String LESS_EQUAL_TO = "<=";
    /**
     * 大于等于： >=
     */
    public static final String GREATER_EQUAL_TO = ">=";
    /**
     * 不等于： <>
     */
    public static final String NOT_EQUAL = "<>";
    /**
     * 不等于： !=
     */
    public static final String NOT_EQUAL_TO = "!=";
    /**
     * 单引号： '
     */
    public static final String SINGLE_QUOTATION_MARK = "'";
    /**
     * 双引号： "
     */
    public static final String DOUBLE_QUOTATION_MARK = "\"";
    /**
     * 除： /
     */
    public static final String SLASH = "/";
    /**
     * 反斜线 \
     */
    public static final String BACK_SLASH = "\\";
    /**
     * 空格： ' '
     */
    public static final String SPACE = " ";
    /**
     * 逗号： ,
     */
    public static final String SEMICOLON = ",";
    /**
     * 点： .
     */
    public static final String POINT = ".";
    /**
     * 中文逗号： ，
     */
    public static final String COMMA = "\uff0c";
    /**
     * 句号： 。
     */
    public static final String PERIOD = "\u3002";
    /**
     * 问号： ?
     */
    public static final String QUESTION_MARK = "?";
    /**
     * 冒号： :
     */
    public static final String COLON = ":";
}
