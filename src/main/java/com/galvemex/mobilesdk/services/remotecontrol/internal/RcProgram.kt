/*
 * Wraps an interface-model Preset as the SDK's Program, computing each property from the preset on
 * every access. The helpers below derive the program type from the preset's subtype and names,
 * build streaming-source info from a fitted name's instance number, and translate streaming-source
 * and factory types into SDK enums. Base program types go through toProgramType from
 * ProgramTypeExtensions.kt.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.remotecontrol.FactoryProgramType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPresetType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.StreamingSourceType

internal class RcProgram(private val preset: Preset) : Program() {
    override val id: Int
        get() = preset.id

    /**
     * Resolved through Preset.programType on every read, so this getter throws for a factory
     * preset without a factory name, or for a preset that is none of the three handled subtypes.
     */
    override val type: ProgramType
        get() = preset.programType

    override val baseProgramId: Int
        get() = preset.baseProgramId.toInt()

    override val baseProgramType: FittedProgramType
        get() = preset.baseProgramType.toProgramType()

    override val streamingSourceInfo: StreamingSourceInfo?
        get() = preset.streamingSourceInfo

    override val hasAmbientBalance: Boolean
        get() = preset.ambientBalance != null

    override val hasTinnitusNoiser: Boolean
        get() = preset.tinnitusNoiser != null

    /**
     * Reads only the display name and, unlike the Custom program type below, does not fall back to
     * the original name, so it is null whenever the display name is not PresetName.Custom.
     */
    override val customName: String?
        get() = (preset.displayName as? PresetName.Custom)?.name


    /**
     * Gives false for fitted and factory presets, and for a custom preset that has no
     * customization.
     */
    override val canDelete: Boolean
        get() = (preset as? CustomPreset)?.presetCustomization?.canDelete ?: false
}

private val Preset.streamingSourceInfo: StreamingSourceInfo?
    get() {
        val type = streamingSourceType?.toStreamingSourceType()
        val index = (this.originalName as? PresetName.Fitted)?.streamingSourceInstanceNr

        // Both parts are required, so a source type with a non-fitted original name, or a fitted
        // name with no source type, gives null. For example, A_2_DP with instance number 2 gives
        // StreamingSourceInfo(BLUETOOTH_A2DP, 2).
        return if (type != null && index != null) {
            StreamingSourceInfo(type, index.toInt())
        } else {
            null
        }
    }

val Preset.programType: ProgramType
    get() = when (this) {
        is FittedPreset -> ProgramType.Fitted(
            (originalName as? PresetName.Fitted)?.type?.toProgramType()
                ?: FittedProgramType.UNDEFINED
        )

        is FactoryPreset -> (originalName as? PresetName.Factory)?.type?.toFactoryProgramType()?.let {
            ProgramType.Factory(
                it
            )
        }
            ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Unknown ProgramType.")))

        is CustomPreset -> {
            // The display name wins over the original name, and an empty name is used when neither
            // is PresetName.Custom, so this branch never throws.
            val customNameFromOriginalName = (originalName as? PresetName.Custom)?.name
            val customNameFromDisplayName = this.displayName as? PresetName.Custom
            val finalName =
                customNameFromDisplayName?.name ?: customNameFromOriginalName ?: ""
            ProgramType.Custom(finalName)
        }

        else -> throw Exception("Unknown ProgramType.")
    }


fun StreamingSourceType.toStreamingSourceType(): com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType {
    return when (this) {
        StreamingSourceType.TV_CONNECTOR -> com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType.TV_CONNECTOR
        // This is the only renamed constant: A_2_DP becomes BLUETOOTH_A2DP, while the others keep
        // their names.
        StreamingSourceType.A_2_DP -> com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType.BLUETOOTH_A2DP
        StreamingSourceType.MEDIA_STREAMER -> com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType.MEDIA_STREAMER
        StreamingSourceType.ROGER_ADULT_03 -> com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType.ROGER_ADULT_03
        StreamingSourceType.ROGER_SCHOOL_02 -> com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType.ROGER_SCHOOL_02
        StreamingSourceType.AIR_STREAM_MIC -> com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType.AIR_STREAM_MIC
    }
}

/**
 * Covers the four factory types and is reached only for factory presets whose original name is
 * PresetName.Factory.
 */
private fun FactoryPresetType.toFactoryProgramType(): FactoryProgramType {
    return when (this) {
        FactoryPresetType.RESTAURANT -> FactoryProgramType.RESTAURANT
        FactoryPresetType.MUSIC -> FactoryProgramType.MUSIC
        FactoryPresetType.TV -> FactoryProgramType.TV
        FactoryPresetType.DNN_NOISE_REDUCTION -> FactoryProgramType.DNN_NOISE_REDUCTION
    }
}
