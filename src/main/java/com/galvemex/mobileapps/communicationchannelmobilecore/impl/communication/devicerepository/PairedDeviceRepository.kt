/*
 * Keeps at most one PairedDevice per fitting side, built from the handles passed to getDevice.
 * Each call decodes the handle and, while holding the lock, stores it under its side. It returns
 * the stored Device, or a failure carrying BADSERIALIZEDHANDLE when the handle cannot be resolved.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing.PairedDeviceErrorException
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.HDSide
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class PairedDeviceRepository {
    private val lock = ReentrantLock()
    private val pairedDevices = mutableMapOf<HDSide, PairedDevice>()

    fun getDevice(handle: ByteArray): Result<Device> =
        PairedDevice(handle)?.let { device ->
            lock.withLock {
                // An existing entry is replaced only when its handle bytes differ. Passing the
                // same handle twice keeps the first entry, while a different handle for the same
                // side overwrites it.
                pairedDevices[device.side]?.let {
                    // device already exists
                    if (it != device) {
                        Logger.general.log(BridgeLogLevel.DEBUG, message = "Replace device in repository")
                        pairedDevices[device.side] = device
                    }
                } ?: run {
                    // device does not exist
                    Logger.general.log(BridgeLogLevel.DEBUG, message = "Add device to repository")
                    pairedDevices[device.side] = device
                }
            }
            Result.success(pairedDevices[device.side]!!.device)
        } ?: run {
            Logger.general.log(BridgeLogLevel.DEBUG, message = "Failed to get device")
            Result.failure(PairedDeviceErrorException(PairedDeviceError.BADSERIALIZEDHANDLE))
        }
}
