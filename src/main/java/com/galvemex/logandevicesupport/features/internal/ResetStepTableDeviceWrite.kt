/*
 * Wraps one device-and-step pair as a coroutine block that, when run, writes that step
 * persistently to that device through impl.writePersistent and returns its result unchanged.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import kotlinx.coroutines.CoroutineScope

internal class ResetStepTableDeviceWrite(
    private val impl: VolumeFeatureImpl,
    private val pair: Pair<LDSDevice, Int>,
) : suspend CoroutineScope.() -> LDSResult<Unit> {

    override suspend fun invoke(scope: CoroutineScope): LDSResult<Unit> {
        return impl.writePersistent(pair.first, pair.second)
    }
}
