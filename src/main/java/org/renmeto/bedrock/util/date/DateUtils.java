/*
 * Static helpers for java.util.Date: formatting and parsing with fixed or auto-tried patterns,
 * single-field calendar comparisons, time and day differences, field-wise addition,
 * daylight-saving checks and overlap tests on DateRange values. Zone-sensitive work reads the JVM
 * default zone through Calendar.getInstance, SimpleDateFormat or ZoneId.systemDefault, so the same
 * instants can give different answers on hosts in different zones. getOverlap turns both ranges
 * into Calendars and hands them to one of two private helpers. Each helper reduces every bound to
 * an epoch-day number and returns the matching days as yyyy-MM-dd strings through the shared
 * dayFormatter.
 */
package org.renmeto.bedrock.util.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.renmeto.bedrock.base.DateType;
import org.renmeto.bedrock.base.TimeSeason;
import org.renmeto.bedrock.util.BaseUtils;

public class DateUtils {

	private static final Logger log = LoggerFactory.getLogger(DateUtils.class);

	/**
	 * 日期时间格式
	 */
	public static final String YMD_HMS_S_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";

	public static final String YMD_HMS_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static final String YMD_HM_PATTERN = "yyyy-MM-dd HH:mm";

	public static final String YMD_H_PATTERN = "yyyy-MM-dd HH";

	public static final String Y_M_D_PATTERN = "yyyy-MM-dd";

	public static final String YMD_PATTERN = "yyyyMMdd";

	public static final String HMS_S_PATTERN = "HH:mm:ss SSS";

	public static final String HMS_PATTERN = "HH:mm:ss";

	public static final String HM_PATTERN = "HH:mm";

	public static final String H_PATTERN = "HH";

	private DateUtils() {
		// ignore
	}

	/**
	 * These can be held statically and used from many threads because ThreadSafeSimpleDateFormat
	 * gives each calling thread its own SimpleDateFormat for the pattern.
	 */
	private static final DateFormat ymdHmsSFormat = new ThreadSafeSimpleDateFormat(YMD_HMS_S_PATTERN);

	private static final DateFormat ymdHmsFormat = new ThreadSafeSimpleDateFormat(YMD_HMS_PATTERN);

	private static final DateFormat ymdHmFormat = new ThreadSafeSimpleDateFormat(YMD_HM_PATTERN);

	private static final DateFormat ymdHFormat = new ThreadSafeSimpleDateFormat(YMD_H_PATTERN);

	private static final DateFormat ymdFormat = new ThreadSafeSimpleDateFormat(YMD_PATTERN);

	/**
	 * 交集与差集日期的格式, 不可变, 可多线程共用
	 */
	private static final DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern(Y_M_D_PATTERN);

	/**
	 * 日期格式化
	 * @param date    日期
	 * @param pattern 匹配格式
	 * @return 日期转字符串
	 */
	public static String format(Date date, String pattern) {
		// Returns null when BaseUtils.isEmpty accepts the date; otherwise a new wrapper is built
		// per call, so any SimpleDateFormat pattern works and nothing is shared between calls.
		if (BaseUtils.isEmpty(date))
			return null;
		return new ThreadSafeSimpleDateFormat(pattern).format(date);
	}

	/**
	 * 字符串转日期(自动匹配格式)
	 * @param dateStr 日期字符串
	 * @return 字符串转日期
	 */
	public static Date strDateFormat(String dateStr) {
		// yyyy-MM-dd HH:mm:ss SSS
		SimpleDateFormat sdf = new SimpleDateFormat(YMD_HMS_S_PATTERN);
		Date date = null;
		// Patterns are tried longest first because SimpleDateFormat.parse(String) succeeds once a
		// prefix matches and ignores the rest, so yyyy-MM-dd tried first would accept a full
		// date-time string and drop its time. Any exception moves on to the next pattern; if all
		// five fail, only the last exception is logged and null is returned. The two time-only
		// patterns give a Date on the epoch day in the default zone.
		try {
			date = sdf.parse(dateStr);
		} catch (Exception ymdHmsS) {
			// yyyy-MM-dd HH:mm:ss
			sdf = new SimpleDateFormat(YMD_HMS_PATTERN);
			try {
				date = sdf.parse(dateStr);
			} catch (Exception ymdHms) {
				// yyyy-MM-dd
				sdf = new SimpleDateFormat(Y_M_D_PATTERN);
				try {
					date = sdf.parse(dateStr);
				} catch (Exception ymd) {
					// HH:mm:ss SSS
					sdf = new SimpleDateFormat(HMS_S_PATTERN);
					try {
						date = sdf.parse(dateStr);
					} catch (Exception hmsS) {
						// HH:mm:ss
						sdf = new SimpleDateFormat(HMS_PATTERN);
						try {
							date = sdf.parse(dateStr);
						} catch (Exception hms) {
							log.error("字符串转日期(自动匹配格式)", hms);
						}
					}
				}
			}
		}
		return date;
	}

	/**
	 * 字符串转日期
	 * @param dateStr 日期字符串
	 * @param pattern 匹配格式
	 * @return 字符串转日期
	 */
	public static Date strDateFormat(String dateStr, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Only ParseException is caught, so text that does not match becomes a logged null, while
		// a bad pattern throws IllegalArgumentException from the constructor above, outside the
		// try.
		try {
			return sdf.parse(dateStr);
		} catch (ParseException e) {
			log.error("字符串转日期", e);
			return null;
		}
	}

	/**
	 * 日期转字符串(自动匹配格式)
	 * @param date 日期
	 * @return 日期转字符串
	 */
	public static String dateFormatStr(Date date) {
		// yyyy-MM-dd HH:mm:ss SSS
		SimpleDateFormat sdf = new SimpleDateFormat(YMD_HMS_S_PATTERN);
		String dateStr = null;
		// A later pattern is used only if formatting with the one before throws; if all five
		// throw, the last exception is logged and null is returned.
		try {
			dateStr = sdf.format(date);
		} catch (Exception ymdHmsS) {
			// yyyy-MM-dd HH:mm:ss
			sdf = new SimpleDateFormat(YMD_HMS_PATTERN);
			try {
				dateStr = sdf.format(date);
			} catch (Exception ymdHms) {
				// yyyy-MM-dd
				sdf = new SimpleDateFormat(Y_M_D_PATTERN);
				try {
					dateStr = sdf.format(date);
				} catch (Exception ymd) {
					// HH:mm:ss SSS
					sdf = new SimpleDateFormat(HMS_S_PATTERN);
					try {
						dateStr = sdf.format(date);
					} catch (Exception hmsS) {
						// HH:mm:ss
						sdf = new SimpleDateFormat(HMS_PATTERN);
						try {
							dateStr = sdf.format(date);
						} catch (Exception hms) {
							log.error("日期转字符串格式化", hms);
						}
					}
				}
			}
		}
		return dateStr;
	}

	/**
	 * 日期转字符串
	 * @param date 日期
	 * @param pattern 匹配格式
	 * @return 日期转字符串
	 */
	public static String dateFormatStr(Date date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Nothing is caught, so any exception from SimpleDateFormat reaches the caller.
		return sdf.format(date);
	}

	/**
	 * 截取生日(身份证号)
	 * @param idNo 身份证号
	 * @return 截取生日(身份证号)
	 */
	public static Date subBirthday(String idNo) {
		// Parses the eight characters at indexes 6 to 13 as yyyyMMdd; a string shorter than 14
		// characters throws StringIndexOutOfBoundsException, and a slice that is not a date is
		// logged and gives null.
		return strDateFormat(idNo.substring(6, 14), YMD_PATTERN);
	}

	/**
	 * 获取默认时区UTC
	 * @return 获取默认时区UTC
	 */
	public static Date getUTCDate() {
		// Now is written as default-zone text, which drops milliseconds, converted to UTC text and
		// parsed back in the default zone. With a default zone of UTC+8 and local time 10:00:00,
		// the UTC text reads 02:00:00, so the returned Date is 02:00:00 local, an instant eight
		// hours before now that prints as the UTC time.
		return TimeZoneUtils.covertTimeZoneUTC(new Date(), DateUtils.YMD_HMS_PATTERN, TimeZone.getDefault().getID());
	}

	/**
	 * 获取默认时区UTC
	 * @return 获取默认时区UTC
	 */
	public static String getUTCDateStr() {
		return TimeZoneUtils.covertTimeZoneUTCStr(new Date(), DateUtils.YMD_HMS_PATTERN, TimeZone.getDefault().getID());
	}

	/**
	 * 日期比较 字段是否相同
	 * @param source 源时间点
	 * @param field  字段
	 * @param target 目标时间点
	 * @return 日期比较
	 */
	public static boolean same(Date source, int field, Date target) {
		// Compares only the one field in the default zone and locale, so sameWeek and sameMonth
		// also match dates in different years that share a week number or month, and week numbers
		// follow the locale's first day of the week.
		Calendar sourceCalendar = Calendar.getInstance();
		sourceCalendar.setTime(source);
		Calendar targetCalendar = Calendar.getInstance();
		targetCalendar.setTime(target);
		return sourceCalendar.get(field) == targetCalendar.get(field);
	}

	/**
	 * 单休周末(周日)
	 * @param date 时间点
	 * @return 是否周日
	 */
	public static boolean singleWeekend(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		return weekDay == Calendar.SUNDAY;
	}

	/**
	 * 周末
	 * @param date 时间点
	 * @return 周末
	 */
	public static boolean weekend(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
	}

	/**
	 * 同一周
	 * @param source 源时间点
	 * @param target 目标时间点
	 * @return 同一周
	 */
	public static boolean sameWeek(Date source, Date target) {
		return same(source, Calendar.WEEK_OF_YEAR, target);
	}

	/**
	 * 同月
	 * @param source 源时间点
	 * @param target 目标时间点
	 * @return 同月
	 */
	public static boolean sameMonth(Date source, Date target) {
		return same(source, Calendar.MONTH, target);
	}

	/**
	 * 同年
	 * @param source 源时间点
	 * @param target 目标时间点
	 * @return 同年
	 */
	public static boolean sameYear(Date source, Date target) {
		return same(source, Calendar.YEAR, target);
	}

	/**
	 * 时间差
	 * @param source 源时间点
	 * @param target 目标时间点
	 * @return 时间差
	 */
	public static LocalTime timeDiff(Date source, Date target) {
		// 将Date类型转换为LocalDateTime
		LocalDateTime sourceDateTime = LocalDateTime.ofInstant(source.toInstant(), ZoneId.systemDefault());
		LocalDateTime targetDateTime = LocalDateTime.ofInstant(target.toInstant(), ZoneId.systemDefault());
		// 获取系统默认时区的LocalDate
		LocalDate localDate = sourceDateTime.toLocalDate();
		LocalDate targetDate = targetDateTime.toLocalDate();
		// 判断是否为同一天, 跨日时按完整时刻计算, 满一天及以上无法表示为 LocalTime
		if (!localDate.equals(targetDate))
			return DateConvert.toLocalTime(Duration.between(sourceDateTime, targetDateTime));
		// 获取系统默认时区的LocalTime
		LocalTime sourceTime = sourceDateTime.toLocalTime();
		LocalTime targetTime = targetDateTime.toLocalTime();
		// On the same day, only the times of day are compared, so the result is negative when
		// target is earlier: source 17:45 and target 08:30 give minus 9h15m. The full date-time
		// branch above keeps source 23:00 and target 01:00 on the next day at two hours instead of
		// minus 22.
		Duration duration = Duration.between(sourceTime, targetTime);
		return DateConvert.toLocalTime(duration);
	}

	/**
	 * 日期差
	 * @param source 源时间点
	 * @param target 目标时间点
	 * @return 日期差
	 */
	public static Long dateDiff(Date source, Date target) {
		LocalDate localDate = DateConvert.toLocalDate(source);
		LocalDate targetDate = DateConvert.toLocalDate(target);
		// Counts whole calendar days from source to target and is negative when target is earlier;
		// only the dates count, so 23:59 on one day and 00:01 on the next give 1.
		return ChronoUnit.DAYS.between(localDate, targetDate);
	}

	/**
	 * 增加时间
	 * @param source 源时间点
	 * @param type   时间类型
	 * @param val    值
	 * @return 增加时间后的日期
	 */
	public static Date addDate(Date source, DateType type, int val) {
		Calendar calendar = DateConvert.toCalendar(source);
		// Calendar.add carries overflow into larger fields and clamps the day, so adding 1 MONTH
		// to the 31st before a 30-day month gives the 30th. HOUR and HOUR_OF_DAY both add hours,
		// and a negative val subtracts.
		switch (type) {
		case YEAR -> calendar.add(Calendar.YEAR, val);
		case MONTH -> calendar.add(Calendar.MONTH, val);
		case WEEK_OF_YEAR -> calendar.add(Calendar.WEEK_OF_YEAR, val);
		case WEEK_OF_MONTH -> calendar.add(Calendar.WEEK_OF_MONTH, val);
		case DATE, DAY_OF_MONTH -> calendar.add(Calendar.DATE, val);
		case DAY_OF_YEAR -> calendar.add(Calendar.DAY_OF_YEAR, val);
		case DAY_OF_WEEK -> calendar.add(Calendar.DAY_OF_WEEK, val);
		case DAY_OF_WEEK_IN_MONTH -> calendar.add(Calendar.DAY_OF_WEEK_IN_MONTH, val);
		case HOUR -> calendar.add(Calendar.HOUR, val);
		case HOUR_OF_DAY -> calendar.add(Calendar.HOUR_OF_DAY, val);
		case MINUTE -> calendar.add(Calendar.MINUTE, val);
		case SECOND -> calendar.add(Calendar.SECOND, val);
		case MILLISECOND -> calendar.add(Calendar.MILLISECOND, val);
		// Reached for any DateType constant not listed above.
		default -> throw new IllegalArgumentException("DateType type is illegal");
		}
		return calendar.getTime();
	}

	/**
	 * 当前是否处于夏令时
	 * @param timeZone 时区
	 * @return 是否处于夏令时
	 */
	public static boolean hasSeasonDiffer(TimeZone timeZone) {
		// Checks only the current instant, so the answer for one zone changes when the clock
		// crosses a transition.
		return timeZone.inDaylightTime(new Date());
	}

	/**
	 * 夏令时
	 * @param timeZone 时区
	 * @return 季节
	 */
	public static TimeSeason getSeasonDiffer(TimeZone timeZone) {
		if (hasSeasonDiffer(timeZone))
			return TimeSeason.SUMMER_TIME;
		// When DST is not in effect now, a zone that observes it, now or at a future transition,
		// counts as winter time; a zone that never does counts as standard time.
		return timeZone.observesDaylightTime() ? TimeSeason.WINTER_TIME : TimeSeason.STANDARD_TIME;
	}

	/**
	 * 判断两个时间段有无交集
	 * @param source 源时间段
	 * @param target 目标时间段
	 * @return 是重叠
	 */
	public static boolean overlap(DateRange source, DateRange target) {
		// Comparisons are strict, so ranges that only touch do not overlap: for source 08:00-10:00
		// and target 10:00-12:00, the end 10:00 is not after 10:00, which gives false.
		return source.getStartDate().before(target.getEndDate()) && source.getEndDate().after(target.getStartDate());
	}

	/**
	 * 判断两个时间段有无交集
	 * @param source 源时间段
	 * @param target 目标时间段
	 * @param type   类型
	 * @return 是重叠
	 */
	public static boolean overlap(DateRange source, DateRange target, DateRangeType type) {
		// The same strict rule is applied to the getter pair chosen by type, and any other type
		// falls back to the Date getters.
		return switch (type) {
		case LOCAL_DATE_TIME -> source.getStartLocalDateTime().isBefore(target.getEndLocalDateTime())
				&& source.getEndLocalDateTime().isAfter(target.getStartLocalDateTime());
		case LOCAL_DATE -> source.getStartLocalDate().isBefore(target.getEndLocalDate())
				&& source.getEndLocalDate().isAfter(target.getStartLocalDate());
		case LOCAL_TIME -> source.getStartLocalTime().isBefore(target.getEndLocalTime())
				&& source.getEndLocalTime().isAfter(target.getStartLocalTime());
		case TIMESTAMP -> source.getStartTimestamp().before(target.getEndTimestamp())
				&& source.getEndTimestamp().after(target.getStartTimestamp());
		default -> overlap(source, target);
		};
	}

	/**
	 * 获取交集日期 | 差集日期
	 * @param source 源时间段
	 * @param target 目标时间段
	 * @param repeat true:交集日期 false:差集日期
	 * @return 交集日期或差集日期
	 */
	public static List<String> getOverlap(DateRange source, DateRange target, boolean repeat) {
		Calendar calendarStart1 = DateConvert.toCalendar(source.getStartDate());
		Calendar calendarEnd1 = DateConvert.toCalendar(source.getEndDate());
		Calendar calendarStart2 = DateConvert.toCalendar(target.getStartDate());
		Calendar calendarEnd2 = DateConvert.toCalendar(target.getEndDate());
		// Both helpers return an empty list if any of the four Calendars is null.
		return repeat ? getIntersectionDates(calendarStart1, calendarEnd1, calendarStart2, calendarEnd2)
				: getDifferenceDates(calendarStart1, calendarEnd1, calendarStart2, calendarEnd2);
	}

	/**
	 * 获取交集日期
	 * @param start1 开始时间1
	 * @param end1   结束时间1
	 * @param start2 开始时间2
	 * @param end2   结束时间2
	 * @return 交集日期
	 */
	private static List<String> getIntersectionDates(Calendar start1, Calendar end1, Calendar start2, Calendar end2) {
		List<String> result = new ArrayList<>();
		if (start1 != null && end1 != null && start2 != null && end2 != null) {
			// 获取日历日序号, 与时刻无关
			long startDay1 = DateConvert.toLocalDate(start1.getTime()).toEpochDay();
			long endDay1 = DateConvert.toLocalDate(end1.getTime()).toEpochDay();
			long startDay2 = DateConvert.toLocalDate(start2.getTime()).toEpochDay();
			long endDay2 = DateConvert.toLocalDate(end2.getTime()).toEpochDay();
			// 获取交集
			long day = Math.max(startDay1, startDay2);
			// The shared span runs from the later start day to the earlier end day, inclusive: day
			// numbers 10-15 and 13-20 give 13, 14 and 15. When the later start is past the earlier
			// end the loop never runs and the list stays empty. Only day numbers count, so two
			// ranges on one day whose times do not meet still share that day, unlike overlap().
			long min = Math.min(endDay1, endDay2);
			// 切割交集日
			for (; day <= min; day++) {
				result.add(LocalDate.ofEpochDay(day).format(dayFormatter));
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * 获取差集日期(并集中不属于交集的日期)
	 * @param start1 开始时间1
	 * @param end1   结束时间1
	 * @param start2 开始时间2
	 * @param end2   结束时间2
	 * @return 差集日期
	 */
	private static List<String> getDifferenceDates(Calendar start1, Calendar end1, Calendar start2, Calendar end2) {
		List<String> result = new ArrayList<>();
		if (start1 != null && end1 != null && start2 != null && end2 != null) {
			// 获取日历日序号, 与时刻无关
			long startDay1 = DateConvert.toLocalDate(start1.getTime()).toEpochDay();
			long endDay1 = DateConvert.toLocalDate(end1.getTime()).toEpochDay();
			long startDay2 = DateConvert.toLocalDate(start2.getTime()).toEpochDay();
			long endDay2 = DateConvert.toLocalDate(end2.getTime()).toEpochDay();
			// 获取并集与交集的边界
			long minStart = Math.min(startDay1, startDay2);
			long maxEnd = Math.max(endDay1, endDay2);
			long maxStart = Math.max(startDay1, startDay2);
			// Walks from the earliest start day to the latest end day and keeps days outside
			// maxStart..minEnd: for 10-15 and 13-20 that keeps 10, 11, 12 and 16 through 20.
			long minEnd = Math.min(endDay1, endDay2);
			// 切割并集中不属于交集的日期
			for (long day = minStart; day <= maxEnd; day++) {
				if (day < maxStart || day > minEnd) {
					result.add(LocalDate.ofEpochDay(day).format(dayFormatter));
				}
			}
			return result;
		} else {
			return result;
		}
	}
}
