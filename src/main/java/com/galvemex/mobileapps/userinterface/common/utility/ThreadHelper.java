/*
 * Queues a Runnable on a new Handler bound to the main Looper, so the work runs on the UI thread
 * behind messages already queued; the class cannot be instantiated.
 */
package com.galvemex.mobileapps.userinterface.common.utility;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the Android main thread through its Looper; the runnable always runs later, even
 * when the caller is already on the main thread (as the analytics packages' ThreadHelper does).
 */
public final class ThreadHelper {
    private ThreadHelper() {
    }

    public static void postOnMainThread(java.lang.Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
