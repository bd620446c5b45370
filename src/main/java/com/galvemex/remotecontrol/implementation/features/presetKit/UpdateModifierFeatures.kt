/*
 * Applies one set of modifier level maps to a preset, as a function object invoked with the
 * PresetImpl to change. The combined map feeds the seven level features, the availability flag and
 * the tinnitus noiser, ambient balance and cros balance features. The left and right maps feed
 * mute, VC volume and progressive levels. Each of those last six update calls is followed by
 * updateReference on the feature's current value.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.ModifierLevels
import com.galvemex.remotecontrol.Modifiers
import com.galvemex.remotecontrol.implementation.features.preset.LevelImpl
import com.galvemex.remotecontrol.implementation.features.preset.featureTypes.MuteState

/**
 * Only the combined map is required; either side map may be null.
 */
internal class UpdateModifierFeatures(
    private val combinedModifiers: ModifierLevels,
    private val leftModifiers: ModifierLevels?,
    private val rightModifiers: ModifierLevels?
) : (PresetImpl) -> Unit {
    /**
     * with(preset) makes each property reference and feature read below resolve on the preset
     * passed in.
     */
    override fun invoke(preset: PresetImpl): Unit = with(preset) {
        updateCombinedFeature(::volumeProperty, combinedModifiers.data, Modifiers.VOLUME, factory = ::LevelImpl)
        updateCombinedFeature(::bassProperty, combinedModifiers.data, Modifiers.BASS, factory = ::LevelImpl)
        updateCombinedFeature(::middleProperty, combinedModifiers.data, Modifiers.MIDDLE, factory = ::LevelImpl)
        updateCombinedFeature(::trebleProperty, combinedModifiers.data, Modifiers.TREBLE, factory = ::LevelImpl)
        updateCombinedFeature(::noiseReductionProperty, combinedModifiers.data, Modifiers.NOISE_REDUCTION, factory = ::LevelImpl)
        updateCombinedFeature(::focusProperty, combinedModifiers.data, Modifiers.FOCUS, factory = ::LevelImpl)
        updateCombinedFeature(::softLoudSoundsProperty, combinedModifiers.data, Modifiers.SOFT_LOUD_SOUNDS, factory = ::LevelImpl)

        // Only the seven keys above count, so a combined map holding just TINNITUS_NOISER or
        // CROS_BALANCE leaves this false.
        hasModifierFeaturesAvailable = combinedModifiers.data.containsKey(Modifiers.VOLUME) ||
            combinedModifiers.data.containsKey(Modifiers.BASS) ||
            combinedModifiers.data.containsKey(Modifiers.MIDDLE) ||
            combinedModifiers.data.containsKey(Modifiers.TREBLE) ||
            combinedModifiers.data.containsKey(Modifiers.NOISE_REDUCTION) ||
            combinedModifiers.data.containsKey(Modifiers.FOCUS) ||
            combinedModifiers.data.containsKey(Modifiers.SOFT_LOUD_SOUNDS)

        // Unlike the seven calls above, this passes a fallback as the last argument.
        updateCombinedFeature(
            ::tinnitusNoiserProperty,
            combinedModifiers.data,
            Modifiers.TINNITUS_NOISER,
            factory = ::LevelImpl,
            ::combinedFallback
        )
        // The safe call skips updateReference when the preset has no tinnitus noiser after the
        // update.
        tinnitusNoiser?.updateReference()

        updateCombinedFeature(
            ::ambientBalanceProperty,
            combinedModifiers.data,
            Modifiers.AMBIENT_BALANCE,
            factory = ::LevelImpl,
            ::combinedFallback
        )
        ambientBalance?.updateReference()

        // A missing side passes null here, because ?.data on a null map is null. Mute is the only
        // side-based feature built without a fallback.
        updateIndividualFeature(
            ::muteProperty,
            leftModifiers?.data,
            rightModifiers?.data,
            Modifiers.MUTE,
            factory = ::MuteState
        )
        mute?.updateReference()

        // VC volume and progressive levels each pass their own fallback, not combinedFallback.
        updateIndividualFeature(
            ::vcVolumeProperty,
            leftModifiers?.data,
            rightModifiers?.data,
            Modifiers.VC_VOLUME,
            factory = ::LevelImpl,
            ::vcVolumeFallback
        )
        vcVolume?.updateReference()

        updateIndividualFeature(
            ::progressiveLevelsProperty,
            leftModifiers?.data,
            rightModifiers?.data,
            Modifiers.PROGRESSIVE_LEVELS,
            factory = ::LevelImpl,
            ::progressiveLevelsFallback
        )
        progressiveLevels?.updateReference()

        // Cros balance uses the combined map and combinedFallback, like ambient balance.
        updateCombinedFeature(
            ::crosBalanceProperty,
            combinedModifiers.data,
            Modifiers.CROS_BALANCE,
            factory = ::LevelImpl,
            ::combinedFallback
        )
        crosBalance?.updateReference()
    }
}
