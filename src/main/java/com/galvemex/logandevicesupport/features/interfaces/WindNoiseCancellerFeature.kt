package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Feature state is tracked per device, so one side can support wind noise cancelling while the
 * other does not.
 */
interface WindNoiseCancellerFeature : Feature<Map<LDSDevice, FeatureState>> {

    /**
     * Enabled flag per device, as last known; enable and disable report their result through the
     * completion callback.
     */
    val state: Observable<Map<LDSDevice, Boolean>>

    /**
     * Enable the wind noise canceller on the given device.
     *
     * @param device The [LDSDevice] to enable the wind noise canceller for.
     * @param completion The callback to be notified on the operation result.
     */
    fun enable(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Disable the wind noise canceller on the given device.
     *
     * @param device The [LDSDevice] to disable the wind noise canceller for.
     * @param completion The callback to be notified on the operation result.
     */
    fun disable(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit)

}
