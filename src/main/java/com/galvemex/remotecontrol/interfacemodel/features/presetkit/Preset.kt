package com.galvemex.remotecontrol.interfacemodel.features.presetkit

import com.galvemex.remotecontrol.PresetDeleteStatus
import com.galvemex.remotecontrol.implementation.features.preset.featureTypes.MuteState
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Applicable
import com.galvemex.remotecontrol.interfacemodel.features.common.Resettable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CombinedModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CustomPresetCloneableFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level

/**
 * Trackable through PresetTrackableProperty events via Cascadeable, and resettable and applicable
 * as a whole.
 */
interface Preset : Resettable, Applicable, Cascadeable<PresetTrackableProperty, RecurringEvent<PresetTrackableProperty>> {
    /**
     * An integer value between 0-127 identifying the preset.
     */
    val id: Int

    /**
     * The name of the preset exactly as returned by connected hearing aids.
     * Not applicable for [CustomPreset]
     */
    val originalName: PresetName

    /**
     * The name of the preset as being presented in the UI. It can differ from the [originalName] for Private Label fittings.
     * Not applicable for [CustomPreset]
     */
    val displayName: PresetName

    /**
     * The program ID that the preset is based upon.
     */
    val baseProgramId: Int

    /**
     * The program type that the preset is based upon.
     */
    val baseProgramType: ProgramType

    /**
     * The source type of the streaming, if any.
     */
    val streamingSourceType: StreamingSourceType?

    /**
     * Only used by [AdjustmentState.STARTED] state.
     * The program type that the preset should adjust, as selected by tapping on the preset. For privatelabels, this has a
     * different value than [baseProgramType]. In any other cases, this is the same as [baseProgramType].
     */
    val adjustmentBaseProgramType: ProgramType?

    val instanceKey: Int

    /**
     * Indicates whether the preset and thereby its base program is pre-selected to be activated.
     */
    val isActive: Boolean

    /**
     * Indicates whether this preset can be activated.
     * Returns false, if not activatable in [Preset]
     */
    val canActivate: Boolean

    /**
     * The delete status is tracked through PresetTrackableProperty.DELETE_STATUS.
     */
    val deleteStatus: PresetDeleteStatus

    /**
     * Indicates whether the preset's adjustment state, e.g. whether it is being adjusted, has been changed and if so, why.
     */
    val adjustmentState: AdjustmentState

    /**
     * Returns a flag that signals if the preset and changes being done to it, can be activated at a given moment.
     */
    val canStartAdjustment: Boolean

    /**
     * Access to the cloneable feature for creating custom presets from this preset.
     */
    val customPresetCloneable: CustomPresetCloneableFeature?

    //region BaseProgram modifiers

    /**
     * Access to the preset's volume.
     */
    val volume: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's mute mode.
     */
    val mute: IndividualModifierFeature<MuteState, Unit>?

    //endregion

    //region TinnitusNoiser Modifiers

    /**
     * Access to the preset's progressive levels feature.
     * Only provided for StartAdjustment
     */
    val progressiveLevels: IndividualModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's tinnitus noiser instance.
     * Only provided for StartAdjustment
     */
    val tinnitusNoiser: CombinedModifierFeature<out Level, Unit>?

    //endregion

    //region CROS and Ambient Balance Modifiers

    /**
     * Access to the preset's ambient balance feature.
     */
    val ambientBalance: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's cros balance feature.
     */
    val crosBalance: CombinedModifierFeature<out Level, Unit>?

    //endregion

    //region StartAdjustment CustomPreset Modifiers

    /**
     * Access to the preset's volume for Voice Command.
     * Only provided for StartAdjustment in CustomPreset
     */
    val vcVolume: IndividualModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's bass.
     * Only provided for StartAdjustment in CustomPreset
     */
    val bass: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's treble.
     * Only provided for StartAdjustment in CustomPreset
     */
    val treble: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's middle.
     * Only provided for StartAdjustment in CustomPreset
     */
    val middle: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's noise reduction.
     * Only provided for StartAdjustment in CustomPreset
     */
    val noiseReduction: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's soft loud sounds.
     * Only provided for StartAdjustment in CustomPreset
     */
    val softLoudSounds: CombinedModifierFeature<out Level, Unit>?

    /**
     * Access to the preset's focus.
     * Only provided for CanAdjust in CustomPreset
     */
    val focus: CombinedModifierFeature<out Level, Unit>?

    //endregion

    /**
     * Start the user adjustment of this preset according to the preset's [baseProgramType].
     * This definitely activates the preset.
     * Streaming and CROS presets are not supported.
     */
    fun startAdjustment()

    /**
     * Stops the ongoing user adjustment if there's any.
     * @param reason The reason why the adjustment was stopped (may be invoked by ViewModel upon navigating back or when the preset is deleted).
     * @param onCompleted A callback allowing the user to handle when the preset adjustment has completed.
     */
    fun stopAdjustment(reason: AdjustmentState = AdjustmentState.STOPPED_USER_REQUEST, onCompleted: (() -> Unit)? = null)

    /**
     * Start the preset.
     * @param onCompleted A callback allowing the user to handle when the preset has been activated.
     * @param onPreemted This callback will be called when at any point between calling the [Preset.activate] interfaceModel function and the activation of the preset,
     * another preset request is received resulting in [AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED].
     */
    fun activate(silent: Boolean, onCompleted: (() -> Unit)? = null, onPreemted: (() -> Unit)? = null)

    /**
     * Changes a preset's name.
     */
    fun rename(newName: String, onCompleted: (() -> Unit)? = null)
}
