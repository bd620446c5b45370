/*
 * Adapts the SDK's Logger to the firmware update library's LogService, so the library's log calls
 * reach the host app's logger. Each of the four methods forwards to exactly one logger method, and
 * the adapter keeps no state of its own.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.LogService
import com.galvemex.mobilesdk.requiredinterface.Logger

/**
 * Bridges the SDK's required logger to the log service the firmware update library writes to;
 * each level goes to the logger's severity of the same meaning, tag and message unchanged.
 */
internal class FirmwareUpdateLogServiceAdapter(
    private val logger: Logger
) : LogService {
    override fun e(tag: String, message: String) {
        logger.error(tag, message)
    }

    override fun w(tag: String, message: String) {
        logger.warning(tag, message)
    }

    override fun i(tag: String, message: String) {
        logger.info(tag, message)
    }

    override fun d(tag: String, message: String) {
        logger.debug(tag, message)
    }
}
