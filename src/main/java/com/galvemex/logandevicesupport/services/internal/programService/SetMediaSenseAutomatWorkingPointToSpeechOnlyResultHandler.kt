/*
 * Checks the program instance sets that were read per side before asking the A2DP feature to set
 * the MediaSense automat working point to speech only. Checks run in a fixed order, and the first
 * that fails ends the call with its own LDSResult.Failure: read failure, null value, unsupported
 * device, no set, a non-A2dp active program, or no speech situation. Only when every check passes
 * is the caller's completion handed to a2DPFeature.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.model.programService.MediaSenseOsType
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceSet
import com.galvemex.logandevicesupport.features.model.programService.ProgramType

internal class SetMediaSenseAutomatWorkingPointToSpeechOnlyResultHandler(
    private val completion: (LDSResult<Unit>) -> Unit,
    private val service: ProgramServiceImpl
) : (LDSResult<Map<Side, ProgramInstanceSet>>) -> Unit {
    override fun invoke(p1: LDSResult<Map<Side, ProgramInstanceSet>>) {
        if (p1 is LDSResult.Failure) {
            completion(LDSResult.Failure(p1.error))
            return
        }

        val programInstanceSets = p1.ldsValue
        if (programInstanceSets == null) {
            completion(LDSResult.Failure(LDSError.GeneralError("Unable to read program sequences")))
            return
        }

        // Only the first side's program set is checked
        val firstEntry = programInstanceSets.entries.firstOrNull()
        val programInstanceSet = if (firstEntry != null) {
            // first throws NoSuchElementException if no device in service.devices has the side of
            // the first entry.
            val device = service.devices.first { it.side == firstEntry.key }
            if (!service.supportsSetAutomatWorkingPoint(device)) {
                completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
                return
            }
            firstEntry.value
        } else {
            null
        }

        if (programInstanceSet == null) {
            completion(LDSResult.Failure(LDSError.GeneralError("Program sequence is not found")))
            return
        }

        val situations = programInstanceSet.activeSituations
        val activeProgram = programInstanceSet.activeProgram
        // Converted to UByte so it can be compared with the values of the active situations.
        val speechInActiveProgramSituations = ProgramType.SpeechInMediaSenseOs.intValue.toUByte()

        // A null active program counts as not A2dp, because the safe call yields null, which never
        // equals A2dp.
        val activeProgramIsA2dp = activeProgram?.mediaSenseOsType == MediaSenseOsType.A2dp
        if (activeProgramIsA2dp) {
            if (situations.isEmpty() || !situations.any { it.value == speechInActiveProgramSituations }) {
                completion(LDSResult.Failure(LDSError.GeneralError("Did not find speechInMediaSenseOsProgramType in activeSituations")))
                return
            }
        } else {
            completion(LDSResult.Failure(LDSError.GeneralError("Active Program mediaSenseOsType is not MediaSenseOsType.A2dp")))
            return
        }
        // The caller's completion is passed straight through, so the feature's own result is
        // reported unchanged.
        service.a2DPFeature.setMediaSenseAutomatWorkingPointToSpeechOnly(completion)
    }

}
