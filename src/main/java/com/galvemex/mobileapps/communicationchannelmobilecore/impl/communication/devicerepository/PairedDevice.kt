/*
 * Turns a serialized handle back into a paired Device. The bytes are read as UTF-8 text,
 * deserialized through the shared MobileCoreController, and then matched by serial number against
 * the pairing service's paired devices. Two instances are equal only when their raw handle bytes
 * match, and PairedDeviceRepository relies on that to decide whether to replace an entry.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceSerializer
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.addMcDevice
import com.galvemex.mobilesdk.mobileCoreDevice
import kotlin.text.Charsets

internal class PairedDevice private constructor(
    private val serializedHandle: ByteArray,
    val device: Device,
    val side: HDSide
) {
    companion object {
        /**
         * Returns null rather than throwing when the handle does not deserialize or matches no
         * paired device. PairedDeviceRepository turns that null into a BADSERIALIZEDHANDLE
         * failure.
         */
        operator fun invoke(serializedHandle: ByteArray): PairedDevice? {
            val mcDevice = MobileCoreController.sharedInstance.deviceSerializer.deserialize(
                DeviceSerializer.SerializedDevice(serializedHandle.toString(Charsets.UTF_8))
            )
            val pairedDevices = GalvemexMobile.shared.getPairingService().pairedDevices.value
            // Prefer the device known to the pairing service, otherwise register the deserialized one
            val device = pairedDevices.firstOrNull { mcDevice?.descriptor?.serialNumber == it.serialNumber }?.mobileCoreDevice
                ?: mcDevice?.let { deserialized ->
                    GalvemexMobile.shared.getPairingService().addMcDevice(deserialized)
                    // After registering the device, it searches pairedDevices again by the
                    // deserialized serial number; if nothing matches, the whole lookup yields
                    // null.
                    pairedDevices.firstOrNull { deserialized.descriptor.serialNumber == it.serialNumber }?.mobileCoreDevice
                }
            return device?.let {
                // The descriptor's fittingSide becomes side, which is the key
                // PairedDeviceRepository stores this entry under.
                PairedDevice(serializedHandle, it, it.descriptor.fittingSide)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is PairedDevice && serializedHandle.contentEquals(other.serializedHandle)
}
