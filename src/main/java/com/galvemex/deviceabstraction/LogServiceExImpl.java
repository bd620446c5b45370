/*
 * Decorates another LogService so that each tag gets a DA/ prefix and is fitted to exactly 23
 * characters. Each message is prefixed with the name of the method that logged it.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

public class LogServiceExImpl extends LogService {

	private static int MAX_TAG_LENGTH = 23;
	private static String PACKAGE_SHORT_NAME = "DA";

	private final LogService inner;

	public LogServiceExImpl(LogService inner) {
		this.inner = inner;
	}

	public void error(String tag, String message) {
		inner.error(getTagWithPackageName(tag), getMessageWithMethod(message));
	}

	public void warning(String tag, String message) {
		inner.warning(getTagWithPackageName(tag), getMessageWithMethod(message));
	}

	public void info(String tag, String message) {
		inner.info(getTagWithPackageName(tag), getMessageWithMethod(message));
	}

	public void debug(String tag, String message) {
		inner.debug(getTagWithPackageName(tag), getMessageWithMethod(message));
	}

	private String getTagWithPackageName(String tag) {
		String tagWithName = PACKAGE_SHORT_NAME + "/" + tag;
		// Example: DA/BluetoothAdapterReceiver is 27 characters, so it becomes
		// DA/BluetoothAdapterRe.. (21 characters plus two dots); DA/ExecutorImpl has 15 characters
		// and is padded with spaces to 23.
		if (tagWithName.length() > MAX_TAG_LENGTH) {
			tagWithName = truncate(tagWithName);
		} else if (tagWithName.length() < MAX_TAG_LENGTH) {
			tagWithName = padRight(tagWithName, MAX_TAG_LENGTH);
		}
		return tagWithName;
	}

	private String getMessageWithMethod(String message) {
		// Frame 0 is this method and frame 1 is the error/warning/info/debug wrapper, so frame 2
		// is the code that called that wrapper.
		String method = new Throwable().fillInStackTrace().getStackTrace()[2].getMethodName();
		return method + "() " + message;
	}

	private static String padRight(String s, int n) {
		return String.format("%1$-" + n + "s", s);
	}

	private static String truncate(String s) {
		int len = s.length();
		len = Math.min(len, MAX_TAG_LENGTH - 2);
		String subString = s.substring(0, len);
		subString += "..";
		return subString;
	}
	
}
