package com.galvemex.remotecontrol.interfacemodel.features.presetkit

/**
 * Each entry names a PresetKitFeature property whose change is announced to subscribers. Presets
 * is also sent when processMultipleCustomPresetsAsync completes.
 */
enum class PresetKitFeatureTrackableProperty {
    /** A (changed?) full list of CMFCP that can be used with this connected HI for now. */
    Presets,

    /** The currently declared CMFCP in the BTE device.
     It could be defined, but not necessarily active.
     That is, when the preset is selected by the user and starts paying dedicated
     attention to play it back to the user via HI. */
    Active,

    /**
     * Custom Preset which is available for this connected HI in Toggle Sequence
     **/
    CustomPresetInToggle,

    /**
     * Custom Preset Order which is available for this connected HI in Toggle Sequence
     **/
    ToggleSequenceOrdering,

    /** The Preset's Adjustment state.
     Notifies listeners when the adjustment state changes. */
    AdjustmentState,

    /**
     * Notification on Custom Preset Deletable Presets which are available for this connected HI on Base Program Limit
     **/
    DeletablePresetsOnExceedingBaseProgramLimit,

    /**
     * Notification on Custom Preset Deletable Presets which are available for this connected HI on Exceeding Custom Presets Limit
     **/
    DeletablePresetsOnExceedingCustomPresetLimit
}
