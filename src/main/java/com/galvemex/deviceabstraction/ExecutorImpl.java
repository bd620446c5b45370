/*
 * Runs work items on new named daemon threads and reports whether the calling thread is the
 * Android main thread; log output goes through a LogServiceExImpl wrapper around the supplied log
 * service.
 */
package com.galvemex.deviceabstraction;

import android.os.Looper;

import com.galvemex.mobileapps.deviceabstractionhardware.Executor;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;
import com.galvemex.mobileapps.deviceabstractionhardware.ThreadType;

public class ExecutorImpl extends Executor {
	private static final String TAG = "ExecutorImpl";

	private final LogService logService;

	public ExecutorImpl(LogService logService2) {
		// Wrapping the supplied service gives every tag from this class the prefixed, fixed-width
		// form.
		logService = new LogServiceExImpl(logService2);
	}

	@Override
	public void execute(final String name, final com.galvemex.mobileapps.deviceabstractionhardware.Runnable runnable) {
		Thread thread = new Thread(new java.lang.Runnable() {
			@Override
			public void run() {
				runnable.run();
				logService.info(TAG, "Successful");
			}
		}, name);
		thread.setDaemon(true);
		// Hook called before start so subclasses can adjust the thread; the base version does
		// nothing.
		configureThread(thread);
		thread.start();
		logService.info(TAG, "Successful");
	}

	protected void configureThread(Thread thread) {
	}

	@Override
	public ThreadType threadType() {
		ThreadType threadType = ThreadType.UNKNOWN;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			threadType = ThreadType.MAIN_UI_THREAD;
		} else {
			threadType = ThreadType.NOT_MAIN_UI_THREAD;
		}
		return threadType;
	}
}
