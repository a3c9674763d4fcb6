/*
 * Holds date and time format patterns in the letter syntax shared by SimpleDateFormat and
 * DateTimeFormatter. The hour is always the 24-hour HH.
 */
package org.renmeto.bedrock.util.date;

/**
 * 日期常量
 *
 * @Description: 日期常量
 */
public class DateConstants {

    private DateConstants() {}

    /**
     * Milliseconds follow the seconds after a space, not a dot.
     */
    public final static String YMD_HMS_S_PATTERN = "yyyy-MM-dd HH:mm:ss SSS" ;
    public final static String YMD_HMS_PATTERN = "yyyy-MM-dd HH:mm:ss" ;
    public final static String YMD_HM_PATTERN = "yyyy-MM-dd HH:mm" ;
    public final static String YMD_H_PATTERN = "yyyy-MM-dd HH" ;
    public final static String Y_M_D_PATTERN = "yyyy-MM-dd" ;
    public final static String HMS_S_PATTERN = "HH:mm:ss SSS" ;
    public final static String HMS_PATTERN = "HH:mm:ss" ;
    public final static String HM_PATTERN = "HH:mm" ;
    public final static String H_PATTERN = "HH" ;
    /**
     * Eight digits with no separators, unlike Y_M_D_PATTERN.
     */
    public final static String YMD_PATTERN = "yyyyMMdd" ;

    /**
     * The suffixed patterns append " a" for an AM/PM marker and " z" for a zone name. For example,
     * YMD_HMS_A_Z_PATTERN is "yyyy-MM-dd HH:mm:ss a z".
     */
    public final static String YMD_HMS_A_Z_PATTERN = YMD_HMS_PATTERN + " a z" ;
    public final static String YMD_HM_A_Z_PATTERN = YMD_HM_PATTERN + " a z" ;
    public final static String YMD_H_A_Z_PATTERN = YMD_H_PATTERN + " a z" ;

    public final static String YMD_HMS_A_PATTERN = YMD_HMS_PATTERN + " a" ;
    public final static String YMD_HM_A_PATTERN = YMD_HM_PATTERN + " a" ;
    public final static String YMD_H_A_PATTERN = YMD_H_PATTERN + " a" ;

    public final static String YMD_HMS_Z_PATTERN = YMD_HMS_PATTERN + " z" ;
    public final static String YMD_HM_Z_PATTERN = YMD_HM_PATTERN + " z" ;
    public final static String YMD_H_Z_PATTERN = YMD_H_PATTERN + " z" ;
}
