/*
 * Queues a runnable on the main looper; it runs later, even when called from the main thread.
 */
package com.galvemex.mobileapps.analytics.impl;

import android.os.Handler;
import android.os.Looper;

final class ThreadHelper {
    public static void postOnMainThread(java.lang.Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
