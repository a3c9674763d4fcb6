/*
 * Keeps one SimpleDateFormat per thread and forwards every overridden call to the calling thread's
 * copy, so one instance can be shared across threads without their parse and format state mixing.
 * Each thread's copy is built on first use from the pattern, locale and zone given to the
 * constructor.
 */
package org.renmeto.bedrock.util.date;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ThreadSafeSimpleDateFormat extends ThreadSafeDateFormat {

	private static final long serialVersionUID = -6344863844634215860L;

	/**
	 * Setters change only the calling thread's copy: a setTimeZone on one thread is not seen by
	 * another, whose copy still starts from the constructor's arguments. Callers that set a
	 * property and then parse or format must do both on one thread, as TimeZoneUtils does.
	 */
	private ThreadLocal<DateFormat> threadLocal = null;

	public ThreadSafeSimpleDateFormat(String pattern) {
		threadLocal = ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern));
	}

	public ThreadSafeSimpleDateFormat(String pattern, Locale locale) {
		threadLocal = ThreadLocal.withInitial(() -> new SimpleDateFormat(pattern, locale));
	}

	public ThreadSafeSimpleDateFormat(String pattern, Locale locale, TimeZone zone) {
		threadLocal = ThreadLocal.withInitial(() -> {
			SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
			// The zone is applied as each thread's copy is first built, so every thread starts in
			// it.
			format.setTimeZone(zone);
			return format;
		});
	}

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		return threadLocal.get().format(date, toAppendTo, fieldPosition);
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		return threadLocal.get().parse(source, pos);
	}

	@Override
	public void setCalendar(Calendar newCalendar) {
		threadLocal.get().setCalendar(newCalendar);
	}

	@Override
	public Calendar getCalendar() {
		return threadLocal.get().getCalendar();
	}

	@Override
	public void setNumberFormat(NumberFormat newNumberFormat) {
		threadLocal.get().setNumberFormat(newNumberFormat);
	}

	@Override
	public NumberFormat getNumberFormat() {
		return threadLocal.get().getNumberFormat();
	}

	@Override
	public void setTimeZone(TimeZone zone) {
		threadLocal.get().setTimeZone(zone);
	}

	@Override
	public TimeZone getTimeZone() {
		return threadLocal.get().getTimeZone();
	}

	@Override
	public void setLenient(boolean lenient) {
		threadLocal.get().setLenient(lenient);
	}

	@Override
	public boolean isLenient() {
		return threadLocal.get().isLenient();
	}

	@Override
	public int hashCode() {
		return threadLocal.get().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Another instance of this class is compared through its delegate for the calling thread.
		return threadLocal.get().equals(obj instanceof ThreadSafeSimpleDateFormat
				? ((ThreadSafeSimpleDateFormat) obj).threadLocal.get() : obj);
	}

	@Override
	public Object clone() {
		// Returns a plain SimpleDateFormat copy of the calling thread's delegate, not another
		// per-thread wrapper.
		return threadLocal.get().clone();
	}

}
