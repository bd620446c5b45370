package com.galvemex.logandevicesupport.simplesam

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest

/**
 * A sub interface of [Sam] denotes that this sam feature can be resolved by a read request.
 *
 */
interface SamReadable<T> : Sam<T> {

    /**
     * [createReadObjectRequest] is used to create the [SamReadObjectRequest] for a read request which can be send to the device.
     */
    fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest>
}
