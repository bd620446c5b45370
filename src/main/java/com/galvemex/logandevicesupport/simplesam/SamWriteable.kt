package com.galvemex.logandevicesupport.simplesam

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest

/**
 * Represents a Feature that can write data on SAM.
 *
 */
interface SamWriteable<T> : SamReadable<T> {
    /**
     * [createWriteObjectRequest] is used to create the [SamWriteObjectRequest] which can be send to the device.
     *
     * @param device The device to prepare SAM results for.
     * @param objectArray List of SAM device objects
     * @return return a list of SAM Write Object Requests
     */

    fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest>
}
