/*
 * Posts a runnable to the main looper through a fresh Handler; it always runs later, never inline.
 */
package com.galvemex.mobileapps.analytics.optima.impl;

import android.os.Handler;
import android.os.Looper;

final class ThreadHelper {
    public static void postOnMainThread(java.lang.Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
