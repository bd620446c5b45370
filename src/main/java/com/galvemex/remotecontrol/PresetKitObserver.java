package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * Interfaces observers adhered to preset kit events.
 */
public interface PresetKitObserver {
    /**
     * Presets of the device changed.
     *
     * @param presetList presets of the hearing device
     * @param presetIds  ordering of presets in presetList
     */
    void presetListChanged(ArrayList<Preset> presetList,
            ArrayList<Integer> presetIds);

    /**
     * The content of a preset changed.
     * The content of a preset can change without changing the preset list. For Custom Presets it is notified if the
     * content is modified by switching between an e-adjust preset and a platform preset, since e-adjust presets give
     * direct access to their channel gain offsets.
     */
    void presetContentChanged(Preset preset);

    /**
     * Notifies an active preset change on the device.
     */
    void activePresetChanged(Preset preset);

    /**
     * The customizable preset in the toggle sequence changed.
     */
    void customPresetInToggleChanged(Preset preset);

    /**
     * The Toggle sequence ordering changed.
     *
     * @param presetIds ordering of presets in toggle sequence
     */
    void toggleSequenceOrderingChanged(ArrayList<Integer> presetIds);

    /**
     * Notifies the clients with a list of presets that exceed the {@link FittedPreset} and is
     * one of PredefinedPresedPurpose base programs {@link TV}, {@link MUSIC} or {@link RESTAURANT}
     *
     * @param presetIds collection of presets that can be safely deleted.
     */
    void listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(
            ArrayList<Integer> presetIds);

    /**
     * Notifies the clients with a list of presets that exceed CustomPreset limit.
     *
     * @param presetIds collection of presets that can be safely deleted.
     */
    void listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(
            ArrayList<Integer> presetIds);
}
