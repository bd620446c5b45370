package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.logandevicesupport.features.interfaces.SupportedAdjustmentsFeature
import com.galvemex.logandevicesupport.features.model.programService.DynamicProgram
import com.galvemex.mobilesdk.lds.toSdk
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType

/**
 * The native implementation of a [Program] for a LDS program.
 * This class provide access to program information and the LDS program.
 *
 * @property ldsProgram The real LDS program the SDK class is associated with.
 */
internal class LdsProgram internal constructor(
    internal val ldsProgram: com.galvemex.logandevicesupport.features.model.programService.Program,
    ldsSupportedFeature: SupportedAdjustmentsFeature
) : Program() {
    /** @inheritDoc */
    override val id: Int get() = ldsProgram.identifier.value

    /** @inheritDoc */
    override val type: ProgramType get() = ldsProgram.getProgramType()

    /** @inheritDoc */
    override val baseProgramType: FittedProgramType get() = ldsProgram.programType.toSdk()

    /** @inheritDoc */
    override val streamingSourceInfo: StreamingSourceInfo?
        get() {
            // Only DynamicProgram instances carry streaming source data; every other program
            // reports null.
            return if (ldsProgram is DynamicProgram) {
                val dmDeviceType = ldsProgram.dmDeviceType
                // Source type falls back in order: dmDeviceType, then rogerType, then
                // BLUETOOTH_A2DP when both are null.
                val type: StreamingSourceType = dmDeviceType?.toSdk() ?: ldsProgram.rogerType?.toSdk() ?: StreamingSourceType.BLUETOOTH_A2DP
                // A missing instance number becomes 255, so StreamingSourceInfo always gets an
                // Int.
                StreamingSourceInfo(type, ldsProgram.streamingSourceInstanceNumber ?: UNDEFINED_STREAM_SOURCE_INSTANCE)
            } else {
                // Returned for any program that is not a DynamicProgram.
                null
            }
    }

    /** @inheritDoc */
    override val hasAmbientBalance: Boolean = ldsSupportedFeature.getSupportedFeatures(ldsProgram).supportsAmbientBalance

    /** @inheritDoc */
    override val hasTinnitusNoiser: Boolean = ldsSupportedFeature.getSupportedFeatures(ldsProgram).supportsTinnitus

    /** @inheritDoc */
    override val canDelete: Boolean get() = false

    /** @inheritDoc */
    override val customName: String? get() = ldsProgram.customName

    /** @inheritDoc */
    override val baseProgramId: Int = 0

    /**
     * 255 marks an instance number LDS did not supply.
     */
    companion object {
        /** Stream instance number used when LDS provides none. */
        private const val UNDEFINED_STREAM_SOURCE_INSTANCE = 255
    }
}
