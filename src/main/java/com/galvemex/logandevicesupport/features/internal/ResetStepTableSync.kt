/*
 * Starts one concurrent persistent write per device-step pair in the given scope, waits for all of
 * them, and reduces their outcomes to one result that is passed to completion.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ResetStepTableSync(
    private val nominalMap: List<Pair<LDSDevice, Int>>,
    private val completion: (LDSResult<Unit>) -> Unit,
    private val impl: VolumeFeatureImpl,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = nominalMap.map {
            scope.async(block = ResetStepTableDeviceWrite(impl, it))
        }.awaitAll()

        // Any non-Success outcome gives a single GeneralError. For example, three devices with one
        // failing give Failure, and the per-device errors are dropped. An empty list gives
        // Success.
        if (result.any { it !is LDSResult.Success }) {
            completion(LDSResult.Failure(LDSError.GeneralError("Failed to sync all devices")))
        } else {
            completion(LDSResult.Success(Unit))
        }

    }
}
