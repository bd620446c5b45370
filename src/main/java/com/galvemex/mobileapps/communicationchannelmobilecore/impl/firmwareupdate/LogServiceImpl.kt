/*
 * Maps each LogService method to one PlatformLogger level (e to ERROR, w to WARNING, i to INFO, d
 * to DEBUGGING) and does no filtering or buffering of its own.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.firmwareupdate.LogService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

/**
 * Hands the firmware update library's log calls to the platform logger, prefixing each message
 * with its tag.
 */
internal class LogServiceImpl(private val platformLogger: PlatformLogger) : LogService {

    override fun e(tag: String, message: String) {
        // The tag goes in parentheses before the message, so tag Ota and message start are logged
        // as (Ota) start.
        platformLogger.log(LogLevel.ERROR, "($tag) $message")
    }

    override fun w(tag: String, message: String) {
        platformLogger.log(LogLevel.WARNING, "($tag) $message")
    }

    override fun i(tag: String, message: String) {
        platformLogger.log(LogLevel.INFO, "($tag) $message")
    }

    override fun d(tag: String, message: String) {
        platformLogger.log(LogLevel.DEBUGGING, "($tag) $message")
    }
}
