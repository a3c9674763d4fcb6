/*
 * Abstract DateFormat base that adds no members beyond a serial id.
 */
package org.renmeto.bedrock.util.date;

import java.text.DateFormat;

public abstract class ThreadSafeDateFormat extends DateFormat {

	private static final long serialVersionUID = -3797785225203298722L;

}
