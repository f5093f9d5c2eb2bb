package com.renradex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time of one generator run, printed in the headers of generated files.
 */
public class CMFDate {

	/** The time when the object was created. */
	private final Date mDate;

	/**
	 * Takes the current time.
	 */
	public CMFDate() {
		mDate = new Date();
	}

	/**
	 * Returns the year, e.g. "2026".
	 */
	public String year() {
		return new SimpleDateFormat("yyyy").format(mDate);
	}

	/**
	 * Returns the date and time in one line, e.g. "2026-12-17 11:42:43".
	 */
	public String formatted() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mDate);
	}
}
