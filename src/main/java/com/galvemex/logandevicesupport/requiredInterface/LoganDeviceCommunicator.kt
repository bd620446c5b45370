package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.common.WriteSamObjectResult
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest

/**
 * The interface between Log and Device Support HAL and Device Support Tool
 */
interface LoganDeviceCommunicator {

    /**
     * Executes a read request for the provided device
     * The request is executed in a blocking manner. The calling coroutine is suspended while the operation is
     * running and resumes when the reply is received
     */
    suspend fun readSamObjects(
        device: LDSDevice,
        samObjects: List<SamReadObjectRequest>
    ): ReadSamObjectResult

    /**
     * Executes a write request for the provided device
     * The request is executed in a blocking manner. The calling coroutine is suspended while the operation is
     * running and resumes when the reply is received
     */
    suspend fun writeSamObjects(
        device: LDSDevice,
        samObjects: List<SamWriteObjectRequest>
    ): WriteSamObjectResult

    /**
     * Registers an observer to receive notifications on object value updates
     * Observers must implement the `hash()` method to reflect the object logically
     */
    fun registerObserver(device: LDSDevice, ids: Set<Int>, observer: ObjectNotificationObserver)

    /**
     * Unregisters an observer to receive no more notifications on object value updates
     */
    fun unregisterObserver(device: LDSDevice, observer: ObjectNotificationObserver)
}
