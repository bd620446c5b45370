/*
 * Queues one persistent volume write for a single device on the persistent dispatch balancer and
 * passes that device's result to the caller's completion.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal suspend fun VolumeFeatureImpl.setPersistentSync(
    device: LDSDevice,
    step: Int,
    completion: (LDSResult<Unit>) -> Unit
) {
    dispatchBalancerQueuePersistent.addToDispatchQueue(
        void = LDSResult.Success(Unit),
        getCallbacks = listOf(device to setPersistentCallback(device, step)),
        completion = { _, results -> results.forEach { completion(it.second) } }
    )
}
