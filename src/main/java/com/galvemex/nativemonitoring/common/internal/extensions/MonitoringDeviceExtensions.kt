/*
 * Helpers classify a MonitoringDevice by CROS role and side, read its context id as a UUID, and
 * pick the left device's entry from a map holding both sides.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.device.CrosIdentification
import com.galvemex.nativemonitoring.device.HearingSystemType
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.Side
import java.util.UUID

/**
 * True if no device is binaural (an empty set too) or the set holds exactly two devices; a single
 * binaural device gives false.
 */
internal fun Set<MonitoringDevice>.containsAllBinauralDevices(): Boolean =
    none { it.descriptor.hearingSystemType == HearingSystemType.BINAURAL } || size == 2

internal fun MonitoringDevice.isCrosRx() = descriptor.crosIdentification.value == CrosIdentification.CROS_RX

internal fun MonitoringDevice.isCrosTx() = descriptor.crosIdentification.value == CrosIdentification.CROS_TX

internal fun MonitoringDevice.isLeftSide() = descriptor.side == Side.LEFT

internal fun MonitoringDevice.isRightSide() = descriptor.side == Side.RIGHT

internal fun <T> Map<MonitoringDevice, T>.resolveToLeftValueOrNull(): T? {
    // Null unless there are exactly two keys, one left and one right, so the first() below always
    // finds a match.
    if (size != 2 || isMissingSide(keys)) {
        return null
    }

    return get(keys.first { it.isLeftSide() })
}

private fun isMissingSide(devices: Set<MonitoringDevice>): Boolean =
    !devices.any { it.isLeftSide() } || !devices.any { it.isRightSide() }

internal val MonitoringDevice.hdContextId: UUID
    get() = contextId.value as UUID

/**
 * The renamed getter avoids a JVM signature clash with the isCrosRx() function of the same name.
 */
@get:JvmName("isCrosRxDevice")
internal val MonitoringDevice.isCrosRx get() = isCrosRx()

@get:JvmName("isCrosTxDevice")
internal val MonitoringDevice.isCrosTx get() = isCrosTx()
