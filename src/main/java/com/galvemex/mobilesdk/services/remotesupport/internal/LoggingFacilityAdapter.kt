/*
 * Passes the remote support library's single-letter logging calls to the SDK logger, mapping i, w,
 * e and d onto info, warning, error and debug.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.remotesupport.common.utils.LoggingFacility

internal class LoggingFacilityAdapter(val tag: String, val logger: Logger) : LoggingFacility {
    override fun i(source: String?, message: String?) {
        // A null source falls back to the adapter's tag and a null message becomes an empty
        // string.
        logger.info(source ?: tag, message ?: "")
    }

    override fun i(source: String?, message: String?, tr: Throwable?) {
        logger.info(source ?: tag, message ?: "")
        // The throwable is logged as a second entry with only its toString text.
        if (tr != null) {
            logger.info(source ?: tag, tr.toString())
        }
    }

    override fun w(source: String?, message: String?) {
        logger.warning(source ?: tag, message ?: "")
    }

    override fun e(source: String?, message: String?) {
        logger.error(source ?: tag, message ?: "")
    }

    override fun e(source: String?, message: String?, tr: Throwable?) {
        logger.error(source ?: tag, message ?: "")
        if (tr != null) {
            logger.error(source ?: tag, tr.toString())
        }
    }

    override fun d(source: String?, message: String?) {
        logger.debug(source ?: tag, message ?: "")
    }

    override fun getPlaceholder(`object`: Any?): String {
        // Any non-null value is masked as three asterisks, and only null shows literally.
        return if (`object` == null) "null" else "***"
    }
}
