/*
 * Maps any throwable to an SMError: monitoring and firmware update errors use their own
 * converters, and all others become internal errors.
 */
package com.galvemex.mobilesdk.services.common.internal.extensions

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toSMError
import com.galvemex.mobilesdk.services.firmwareupdate.internal.convertToSMError
import com.galvemex.nativemonitoring.common.MonitoringError

/**
 * The fallback text uses the message, or the class name when the message is null.
 */
internal fun Throwable.toSMError() =
        when (this) {
            is MonitoringError -> this.toSMError()
            is FirmwareUpdateError -> this.convertToSMError()
            else -> SMError.InternalError("Internal exception cause: ${this.message ?: this.javaClass.name}")
        }
