/*
 * Captures a device and step so a queue can later run impl.writePersistent for them as a
 * parameterless suspend call and get its result back.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetPersistentWriteCallback(
    private val impl: VolumeFeatureImpl,
    private val device: LDSDevice,
    private val step: Int,
) : suspend () -> LDSResult<Unit> {

    override suspend fun invoke(): LDSResult<Unit> {
        return impl.writePersistent(device, step)
    }
}
