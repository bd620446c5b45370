/*
 * Bridges the device-support library's communicator interface to paired native devices. Each call
 * finds the paired device whose serial number matches the requested one, then forwards SAM object
 * reads, writes and subscriptions to its samAccess, converting requests and results between the
 * two sets of types. Subscriptions are kept per device in a map guarded by a mutex and collected
 * on an IO-dispatcher scope. Registering again for a device replaces its earlier subscription, and
 * unregistering cancels it.
 */
package com.galvemex.mobilesdk.lds

import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.common.WriteSamObjectResult
import com.galvemex.logandevicesupport.requiredInterface.LoganDeviceCommunicator
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilesdk.GalvemexMobile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class NativeLdsDeviceCommunicator(private val ldsLogger: LdsLogger) : LoganDeviceCommunicator {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val subscriptionMutex = Mutex()
    /**
     * Holds at most one collecting job per device, and is read and changed only while
     * subscriptionMutex is held.
     */
    private val subscriptions = mutableMapOf<LDSDevice, Job>()

    override suspend fun readSamObjects(
        device: LDSDevice,
        samObjects: List<SamReadObjectRequest>
    ): ReadSamObjectResult {
        // An unmatched serial number yields an empty list with the not-found error instead of
        // throwing.
        val nativeDevice = getNativeDevice(device) ?: return ReadSamObjectResult(
            emptyList(),
            deviceNotFoundError
        )
        // Duplicate requests are dropped by toSet before conversion, and a failed read returns
        // early with an empty list and a general error, so getOrThrow only ever unwraps a success.
        return nativeDevice.samAccess.read(samObjects.toSet().map { it.toNativeSamReadRequest() })
            .onFailure { return ReadSamObjectResult(emptyList(), LDSError.GeneralError("Sam read error.")) }
            .map { it.map { anyResult -> anyResult.toSamObjectResponse() } }
            .map { ReadSamObjectResult(it, null) }
            .getOrThrow()
    }

    override suspend fun writeSamObjects(
        device: LDSDevice,
        samObjects: List<SamWriteObjectRequest>
    ): WriteSamObjectResult {
        val nativeDevice = getNativeDevice(device) ?: return WriteSamObjectResult(deviceNotFoundError)
        // As with reads, duplicates are removed, and any failure returns early with a general
        // error, so a success becomes a result with no error.
        return nativeDevice.samAccess.write(samObjects.toSet().map { it.toNativeSamWriteRequest() })
            .onFailure { return WriteSamObjectResult(LDSError.GeneralError("Sam write error")) }
            .map { WriteSamObjectResult(null) }
            .getOrThrow()
    }

    override fun registerObserver(
        device: LDSDevice,
        ids: Set<Int>,
        observer: ObjectNotificationObserver
    ) {
        // Unlike read and write, a missing device here throws instead of returning an error
        // result.
        val nativeDevice = getNativeDevice(device)
            ?: throw IllegalStateException(deviceNotFoundError.message)

        // The interface method is not suspending, so runBlocking holds the calling thread until
        // the mutex is taken and the old job is cancelled.
        runBlocking {
            subscriptionMutex.withLock {
                val observable = ids.map { DeviceObjectId.createFrom(it) }.toSet()
                val newSubscription = nativeDevice.samAccess.subscribe(observable)

                // Replace any previous subscription for this device
                subscriptions.remove(device)?.cancel()
                subscriptions[device] = scope.launch {
                    // A flow error is logged and ends collection for this device; each emitted
                    // batch is converted and handed to the observer in one call.
                    newSubscription.catch {
                        ldsLogger.logMessage(MessageSeverity.ERROR, "NativeLdsDeviceCommunicator", it.stackTraceToString())
                    }.collect { observer.notify(device, it.map { it.toLoganObjectNotification() }) }
                }
            }
        }
    }

    /**
     * The observer argument is unused, so any subscription the device has is cancelled, whichever
     * observer registered it.
     */
    override fun unregisterObserver(
        device: LDSDevice,
        observer: ObjectNotificationObserver
    ): Unit = runBlocking {
        subscriptionMutex.withLock {
            // TODO: Does it makes sense to invalidate observable in Kotlin Mobile Core???
            subscriptions.remove(device)?.cancel()
        }
    }

    /**
     * Uses the current snapshot of paired devices, returning null when none matches and the first
     * match if serial numbers repeat.
     */
    private fun getNativeDevice(device: LDSDevice): Device? =
        GalvemexMobile.shared.getPairingService().pairedDevices.value
            .firstOrNull { it.serialNumber == device.serialNumber }
            ?.nativeDevice

    companion object {
        private val deviceNotFoundError = LDSError.GeneralError("Device not found")
    }
}
