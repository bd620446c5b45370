/*
 * Returns a suspend lambda that, when invoked, calls writePersistent for one device and step.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal fun VolumeFeatureImpl.setPersistentCallback(
    device: LDSDevice,
    step: Int
): suspend () -> LDSResult<Unit> = { writePersistent(device, step) }
