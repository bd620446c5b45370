/*
 * Implements LogService by passing each tag and message unchanged to the android.util.Log call of
 * the same level, so lines appear in logcat under the given tag.
 */
package com.galvemex.firmwareupdate.helpers

import android.util.Log
import com.galvemex.firmwareupdate.LogService

/**
 * The default [LogService]: writes to Android's logcat.
 */
internal class LogcatLogger : LogService {
    override fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    override fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
