/*
 * Queues a write of one step to one device on impl's dispatch balancer queue. SetWriteCallback
 * pairs with the device to perform the write, and SetCompletionCallback hands the outcome to
 * completion.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import kotlinx.coroutines.CoroutineScope

internal class SetDispatch(
    private val device: LDSDevice,
    private val impl: VolumeFeatureImpl,
    private val step: Int,
    private val completion: (LDSResult<Unit>) -> Unit,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.dispatchBalancerQueue.addToDispatchQueue(
            LDSResult.Success(Unit),
            listOf(device to SetWriteCallback(impl, device, step)),
            SetCompletionCallback(completion),
        )
    }
}
