/*
 * Defers a single-device step write. Invoking it suspends on impl.write with the captured device
 * and step and returns that result unchanged.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetWriteCallback(
    private val impl: VolumeFeatureImpl,
    private val device: LDSDevice,
    private val step: Int,
) : suspend () -> LDSResult<Unit> {

    override suspend fun invoke(): LDSResult<Unit> {
        return impl.write(device, step)
    }
}
