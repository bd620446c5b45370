/*
 * Converts PairedDevice objects to and from strings through the core DeviceSerializer. serialize
 * hands the device's mcDevice to it and returns the resulting data; deserialize wraps the string
 * as a SerializedDevice and, on success, builds a new PairedDevice that shares this class's logger
 * and handler, so restored devices log and post work the same way.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler

import com.galvemex.mobilecore.DeviceSerializer
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice

internal class MCPairedDeviceSerializer(
    private val mcDeviceSerializer: DeviceSerializer,
    private val logger: Logger,
    private val handler: Handler
) : PairedDeviceSerializer {
    override fun serialize(device: PairedDevice): String? {
        // Errors are logged and reported as null.
        var mcDeviceData: String? = null
        val mcDevice = device.mcDevice
        // A device without mcDevice cannot be serialized, so it is logged and null returned
        // without calling the core serializer.
        if (mcDevice != null) {
            try {
                val serializedDevice = mcDeviceSerializer.serialize(mcDevice)
                mcDeviceData = serializedDevice.data
            } catch (e: Exception) {
                logger.error(
                    TAG,
                    "$device serialization error: ${e.message}"
                )
            }
        } else {
            logger.error(
                TAG,
                "$device has null mcDevice"
            )
        }
        return mcDeviceData
    }

    override fun deserialize(data: String): PairedDevice? {
        // Errors are logged and reported as null.
        val deviceId = DeviceSerializer.SerializedDevice(data)
        return try {
            // A null from the core deserializer passes through as null without logging; only
            // exceptions are logged.
            mcDeviceSerializer.deserialize(deviceId)?.let { PairedDevice(it, logger, handler) }
        } catch (e: Exception) {
            logger.error(TAG,
                "$deviceId deserialization error: ${e.message}"
            )
            null
        }
    }
}
