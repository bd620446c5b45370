@file:JvmName("DeviceManagerKt")

package com.galvemex.health.device

import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal

private const val TAG = "DeviceManager"

/**
 * False sorts before true, so negating puts connected devices first.
 */
private val connectedComparator = compareBy<DeviceInternal> { !it.isConnected }

// Sorts connected devices first, then phone-ear devices, then by serial number
private val phoneEarComparator = connectedComparator.thenBy { !it.isPhoneEar }

val deviceInternalComparator: java.util.Comparator<DeviceInternal> =
    phoneEarComparator.thenBy { it.serialNumber }

/**
 * Keyed by serial number, so a device with the same serial replaces the old entry; returns the
 * replaced one or null.
 */
internal fun MutableMap<String, DeviceInternal>.updateItem(device: DeviceInternal): DeviceInternal? =
    put(device.serialNumber, device)

/**
 * Devices with no supported health log feature are left out.
 */
internal fun DeviceManager.getHealthSupportedDeviceSet(featuresHandler: SupportedFeaturesHandler): Set<DeviceInfo> {
    return devicesInfo.filter { device ->
        featuresHandler.isAnyHealthLogFeatureSupported(device.serialNumber)
    }.toSet()
}
