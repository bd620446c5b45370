package com.galvemex.health.exception

import com.galvemex.health.device.internal.HCHealthDevice

/**
 * The value of a successful read or write, or a [DeviceCommunicationException] naming [device]
 * and the failure's HealthError.
 */
internal fun <T> Result<T>.getOrThrow(device: HCHealthDevice): T =
    getOrElse { throw it.toDeviceCommunicationException(device) }
