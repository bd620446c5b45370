package com.galvemex.remotecontrol.interfacemodel.features.presetkit

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.AddPredefinedPresetsCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.CallCompletedCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetRequest

import java.util.ArrayList

/**
 * Feature whose state changes are reported through PresetKitFeatureTrackableProperty events.
 */
interface PresetKitFeature :
        Feature<PresetKitFeatureTrackableProperty, RecurringEvent<PresetKitFeatureTrackableProperty>> {

    /** A full list of currently available presets for this connected HI.
     * All custom presets listed here can be persisted across reconnects (as long as a different HI is not connected).
     * @return [Preset]
     **/
    val presets: List<Preset>

    /** The currently declared Preset in the BTE device.
     * It could be defined, but not necessarily active.
     * That is, when the preset is selected by the user and starts paying dedicated attention to play it back to the user via HI.
     **/
    val active: Preset?

    /**
     * Custom presets which are available for this connected HI. Ordered as defined by the order the server responded in.
     * Same as all custom presets that are already in the toggle sequence.
     **/
    val customPresets: List<CustomPreset>

    /**
     * Custom preset which is available for this connected HI in the toggle sequence.
     **/
    val customPresetInToggle: CustomPreset?

    /**
     * Fitted presets which are available for this connected HI. Ordered as defined by the order the server responded in.
     **/
    val fittedPresets: List<FittedPreset>

    /**
     * Factory presets which are available for this connected HI. Ordered as defined by the order the server responded in.
     **/
    val factoryPresets: List<FactoryPreset>

    /**
     * Store the order of current toggle sequence as defined by the order the app receives in.
     **/
    val toggleSequenceOrdering: List<Int>

    //region Custom Preset Limit Methods

    /**
     * A list of  deletable Presets on exceeding current BaseProgram limit
     * Deletable presets are ordered by most recently used.
     * @return the list of position indices from the custom presets list to be deleted.
     **/
    val deletablePresetsOnExceedingBaseProgramLimit: List<Int>

    /**
     * A list of  deletable Presets on exceeding total Custom Presets limit
     * Deletable presets are ordered by most recently used.
     * @return the list of position indices from the custom presets list to be deleted.
     **/
    val deletablePresetsOnExceedingCustomPresetLimit: List<Int>

    /**
     *  Process list of preset items to be added, deleted and to be activated  afterwards
     *  the call will notify all subscribers on [PresetKitFeatureTrackableProperty.Presets] event when it is completed
     *  @param customPresetsToDelete list of CustomPresetIDs to be deleted
     *  @param customPresetsToAdd list of names of CustomPresetIDs to be added
     *  @param nameOfNewCustomPresetToActivate name of CustomPreset that should be activated after the previous lists are processed.
     *  @param onCallCompleted a callback which will be called once all custom presets are processed.
     */
    fun processMultipleCustomPresetsAsync(customPresetsToDelete: ArrayList<Int>, customPresetsToAdd: ArrayList<String>, nameOfNewCustomPresetToActivate: String?, onCallCompleted: CallCompletedCallback?)

    //endregion

    /**
     *   Add Predefined Presets from the default presets list
     */
    fun addPredefinedPresetsAsync(requestData: List<PredefinedPresetRequest>, onCallCompleted: AddPredefinedPresetsCallback)

    /**
     *   This method check if the "AddPredefinedPresets"  was ever called on the current connected BTE
     */
    fun didEverAddPredefinedPresets(): Boolean?
}
