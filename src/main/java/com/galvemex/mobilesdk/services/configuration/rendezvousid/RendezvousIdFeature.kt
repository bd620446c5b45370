package com.galvemex.mobilesdk.services.configuration.rendezvousid

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideDependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Interface to access the RendezvousID monitoring feature of the Galvemex Mobile SDK.
 */
interface RendezvousIdFeature : MonitoringSideDependentFeature {
    /**
     * Reads the RendezvousID of the given hearing instrument.
     * @param device The selected hearing instrument
     * @param result Asynchronous result containing the RendezvousID or an error
     */
    fun read(device: PairedDevice, result: (AsyncResult<String, SMError>) -> Unit)
}
