package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateObserver
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * This service observes the current [ServiceState], and associated [LDSDevice]s. You can start/stop the service.
 *
 * The service uses one or more devices to operate.
 */
interface LDSService : DeviceConnectionStateObserver {

    /**
     * The states of this service.
     */
    val serviceState: Observable<ServiceState>

    /**
     * Set of devices associated with this service.
     */
    val devices: Set<LDSDevice>

    /**
     * Starts the service.
     */
    fun start()

    /**
     * Stops the service.
     */
    fun stop()

    /**
     * Block-observed errors. Assign a block which executes when an error occurs.
     */
    var onError: ((LDSError) -> Unit)?
}
