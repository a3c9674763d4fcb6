/*
 * Converts wall-clock text between named zones by parsing it in the source zone and formatting the
 * resulting instant in the target zone. The Date overloads first render the Date as pattern text
 * in the JVM default zone. The Date-returning ones parse the target text back in the default zone,
 * so their result shows the target wall clock when printed locally. The UTC variants pass UTC as
 * the target, and parse failures are logged and return null.
 */
package org.renmeto.bedrock.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeZoneUtils {

	private static final Logger log = LoggerFactory.getLogger(TimeZoneUtils.class);

	private TimeZoneUtils() {
		// ignore
	}

	public static String covertTimeZoneStr(String sourceDate, String pattern, String sourceTimeZone,
			String targetTimeZone) {
		// Parse and format run on one thread with the zone switched between them, and that switch
		// is what moves the clock: 10:00:00 read in Asia/Shanghai and written in UTC becomes
		// 02:00:00. Fields the pattern lacks are lost, and an unknown zone ID becomes GMT through
		// TimeZone.getTimeZone.
		ThreadSafeSimpleDateFormat format = new ThreadSafeSimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone(sourceTimeZone));
		Date utc;
		try {
			utc = format.parse(sourceDate);
		} catch (ParseException e) {
			log.error(e.getLocalizedMessage(), e);
			return null;
		}
		format.setTimeZone(TimeZone.getTimeZone(targetTimeZone));
		return format.format(utc);
	}

	public static String covertTimeZoneStr(Date source, String pattern, String sourceTimeZone, String targetTimeZone) {
		return covertTimeZoneStr(new SimpleDateFormat(pattern).format(source), pattern, sourceTimeZone, targetTimeZone);
	}

	public static Date covertTimeZone(String sourceDate, String pattern, String sourceTimeZone, String targetTimeZone) {
		String targetDate = covertTimeZoneStr(sourceDate, pattern, sourceTimeZone, targetTimeZone);
		// 转换失败时已记录日志
		if (targetDate == null)
			return null;
		try {
			return new SimpleDateFormat(pattern).parse(targetDate);
		} catch (ParseException e) {
			log.error(e.getLocalizedMessage(), e);
			return null;
		}
	}

	public static Date covertTimeZone(Date source, String pattern, String sourceTimeZone, String targetTimeZone) {
		return covertTimeZone(new SimpleDateFormat(pattern).format(source), pattern, sourceTimeZone, targetTimeZone);
	}

	public static String covertTimeZoneUTCStr(String sourceDate, String pattern, String sourceTimeZone) {
		return covertTimeZoneStr(sourceDate, pattern, sourceTimeZone, "UTC");
	}

	public static String covertTimeZoneUTCStr(Date source, String pattern, String sourceTimeZone) {
		return covertTimeZoneStr(source, pattern, sourceTimeZone, "UTC");
	}

	public static Date covertTimeZoneUTC(String sourceDate, String pattern, String sourceTimeZone) {
		return covertTimeZone(sourceDate, pattern, sourceTimeZone, "UTC");
	}

	public static Date covertTimeZoneUTC(Date source, String pattern, String sourceTimeZone) {
		return covertTimeZone(source, pattern, sourceTimeZone, "UTC");
	}

}
