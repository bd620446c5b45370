/*
 * Adds a ProgramServiceImpl extension that writes a device's optional app programs for the given
 * scenario context keys.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult

internal suspend fun ProgramServiceImpl.writeOptionalAppProgramResult(
    device: LDSDevice,
    scenarioContexts: List<ForeignKey>
): LDSResult<Unit> {
    // Returns the feature's LDSResult directly, with no extra handling.
    return optionalAppProgramFeature.write(device, scenarioContexts)
}
