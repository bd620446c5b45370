/*
 * Writes log lines to Android's Log at the matching level, each message prefixed with the calling
 * thread in parentheses.
 */
package com.galvemex.deviceabstraction;

import android.os.Looper;
import android.util.Log;

import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

public class LogServiceImpl extends LogService {

	@Override
	public void error(String tag, String message) {
		Log.e(tag, "(" + getTid() + ") " + message);
	}

	@Override
	public void warning(String tag, String message) {
		Log.w(tag, "(" + getTid() + ") " + message);
	}

	@Override
	public void info(String tag, String message) {
		Log.i(tag, "(" + getTid() + ") " + message);
	}

	@Override
	public void debug(String tag, String message) {
		Log.d(tag, "(" + getTid() + ") " + message);
	}

	private String getTid() {
		// The main thread is shown as a label; other threads show their numeric thread id from
		// Process.myTid.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return "main ";
		} else {
			return String.valueOf(android.os.Process.myTid());
		}
	}

}
