/*
 * Each function takes the logger first and forwards only the message to a one-argument call of the
 * same level on it, so no tag is passed here.
 */
package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.LogService

// The logging helpers of Logging.kt in the call form some classes use: d(log, message).
internal fun e(log: LogService, message: String) = log.e(message)
internal fun w(log: LogService, message: String) = log.w(message)
internal fun i(log: LogService, message: String) = log.i(message)
internal fun d(log: LogService, message: String) = log.d(message)
internal fun v(log: LogService, message: String) = log.v(message)
