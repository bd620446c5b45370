/*
 * Maps both read and write failures to SamAccessException.DeserializationException, passing the
 * original exception in.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.health.device.samaccess.SamAccessException

internal fun DeviceReadException.toSamAccessException() =
    SamAccessException.DeserializationException(this)

internal fun DeviceWriteException.toSamAccessException() =
    SamAccessException.DeserializationException(this)
