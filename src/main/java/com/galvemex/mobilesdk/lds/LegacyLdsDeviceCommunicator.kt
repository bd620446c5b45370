/*
 * Bridges the LDS library's device communicator onto core devices, found among the pairing
 * service's paired devices by serial number. Reads and writes convert LDS requests to core ones,
 * suspend until the core result is available, and turn any core failure reason into an LDS
 * communication error. Registering wraps each LDS observer in a core observer and stores the
 * wrapper in a per-device map. Unregistering looks up that wrapper by the same device and observer
 * pair to remove it from the core device.
 */
package com.galvemex.mobilesdk.lds

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.common.WriteSamObjectResult
import com.galvemex.logandevicesupport.requiredInterface.LoganDeviceCommunicator
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.mobilecore.Device as McDevice
import com.galvemex.mobilecore.ObjectAccessPriority as McObjectAccessPriority
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectNotification as McObjectNotification
import com.galvemex.mobilecore.ObjectNotifier.ObjectObserver as McObserver
import com.galvemex.mobilesdk.GalvemexMobile
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LegacyLdsDeviceCommunicator : LoganDeviceCommunicator {
    /**
     * Maps each LDS device to its LDS observers, each paired with the core observer that wraps it;
     * unregisterObserver needs the stored wrapper because the core device unregisters by that
     * instance.
     */
    val observers = mutableMapOf<LDSDevice, MutableMap<ObjectNotificationObserver, McObserver>>()

    // Core device of the first paired device with the same serial number
    private val LDSDevice.mcDevice: McDevice? get() = GalvemexMobile.shared.getPairingService().pairedDevices.value.firstOrNull { it.serialNumber == this.serialNumber }?.mcDevice

    /**
     * Reads at high priority; the coroutine resumes from the core read callback with the responses
     * and any communication failure, or at once with an error when no paired core device matches.
     */
    override suspend fun readSamObjects(
        device: LDSDevice,
        samObjects: List<SamReadObjectRequest>,
    ): ReadSamObjectResult =
        suspendCoroutine { continuation ->
            val readObjectRequests = samObjects.map { it.toMc() }
            device.mcDevice?.readAsync(readObjectRequests, McObjectAccessPriority.HighPriority) { result ->
                continuation.resume(
                    ReadSamObjectResult(result.response.map { it.toLds() }, result.communicationFailureReason?.toLds()?.let { LDSError.CommunicationFailure(it) }),
                )
            } ?: continuation.resume(ReadSamObjectResult(emptyList(), LDSError.GeneralError("Device not found")))
        }

    override suspend fun writeSamObjects(
        device: LDSDevice,
        samObjects: List<SamWriteObjectRequest>,
    ): WriteSamObjectResult =
        suspendCoroutine { continuation ->
            val writeRequests = samObjects.map { it.toMcMessage() }
            // A null core failure yields a null error, which the result treats as success. Without
            // a paired core device the write fails with a device-not-found error.
            val mcDevice = device.mcDevice ?: return@suspendCoroutine continuation.resume(WriteSamObjectResult(LDSError.GeneralError("Device not found")))
            // The core write returns its failure directly, so the coroutine resumes as soon as
            // this call returns, on the same thread.
            val result = mcDevice.write(writeRequests)?.toLds()?.let { LDSError.CommunicationFailure(it) }
            continuation.resume(WriteSamObjectResult(result))
        }

    /**
     * When no paired core device matches, nothing is registered and the observers map stays
     * unchanged; duplicate ids collapse when turned into a set of ObjectId.
     */
    override fun registerObserver(
        device: LDSDevice,
        ids: Set<Int>,
        observer: ObjectNotificationObserver,
    ) {
        ids.map { ObjectId(it) }.toSet().let { objectIds ->
            device.mcDevice?.let { mcDevice ->
                object : McObserver {
                    override fun onObjectChanged(
                        device: McDevice,
                        objects: List<McObjectNotification>,
                    ) {
                        // The core device and notifications are converted to LDS types before the
                        // LDS observer receives them.
                        observer.notify(device.toLds(), objects.map { it.toLds() })
                    }
                }.also {
                    mcDevice.registerObserver(objectIds, it)
                    // Adds the wrapper to the device's existing inner map, or creates that map
                    // with this single entry when the device has none yet.
                    observers[device]?.set(observer, it) ?: run { observers[device] = mutableMapOf(observer to it) }
                }
            }
        }
    }

    override fun unregisterObserver(device: LDSDevice, observer: ObjectNotificationObserver) {
        observers[device]?.let { observerPairs ->
            observerPairs[observer]?.let {
                device.mcDevice?.unregisterObserver(it)
            }
            // The map entry is removed even when no paired core device is found; in that case the
            // core unregistration is skipped.
            observerPairs.remove(observer)
        }
    }
}
