package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * A preset. The active preset is the one being used for audio processing.
 */
public final class Preset {

    /**
     * A unique ID of a preset.
     */
    /*package*/ final int id;

    /**
     * Fitted, Factory presets internally combine a program with left and right program modifier levels in multiple parameters.
     * This id identifies the combination of these parameters in a {@link FittedProgram} or a {@link FactoryProgram}.
     * Custom presets are not bound to a program, so this field is unspecified and should be ignored in such case.
     * The program type of Fitted presets might be customized within their program category.
     * Please note, that since a custom preset provides access to individual program modifier levels,
     * it is not possible to identify a program instance which combines such modifications.
     */
    /*package*/ final int baseProgramId;

    /**
     * The type of this preset.
     */
    /*package*/ final PresetType presetType;

    /**
     * UI identifiable display name.
     */
    /*package*/ final String displayName;

    /**
     * Mandatory (if it is a factory preset)
     */
    /*package*/ final FactoryPresetTypeBox factoryPresetType;

    /**
     * For Factory, Fitted presets this tuple defines the program instance. For custom presets this value is undefined and should not be used.
     * The given program type might be modified to adjust the fitting and does not necessarily represent the programs type assigned by the
     * automat in the hearing devices.
     */
    /*package*/ final ProgramInstanceKey programInstanceKey;

    /**
     * Mandatory (set if it is a streaming preset optimized for streaming content)
     */
    /*package*/ final StreamingSourceInfo streamingSourceInfo;

    /**
     * The dominant sound type of the preset.
     * Mandatory for fitted presets. Only the right value is specified.
     */
    /*package*/ final SoundTypeBox dominantSoundType;

    /**
     * Levels currently active for the left hearing device.
     */
    /*package*/ final ModifierLevels leftModifierLevels;

    /**
     * Levels currently active for the right hearing device.
     */
    /*package*/ final ModifierLevels rightModifierLevels;

    /**
     * Indicates if custom levels in e-adjust mode can be used.
     */
    /*package*/ final boolean supportsEAdjust;

    /**
     * Indicates if the preset can be saved/overwritten.
     */
    /*package*/ final boolean canSave;

    /**
     * Indicates if the preset can be deleted.
     */
    /*package*/ final boolean canBeDeleted;

    /**
     * Specifies if the preset may be deleted in its current state.
     */
    /*package*/ final PresetDeleteStatus deleteStatus;

    /**
     * Returns a list of enablable program types for their roundtrip/inhibition status being stored as custom preset modification.
     */
    /*package*/ final ArrayList<EnableableProgramType> enablingOfPersistedModifications;

    /**
     * All fields are stored as given. The rules in the field comments are not checked here, such
     * as a factory type only for factory presets or an unspecified base program for custom
     * presets.
     */
    public Preset(
            int id,
            int baseProgramId,
            PresetType presetType,
            String displayName,
            FactoryPresetTypeBox factoryPresetType,
            ProgramInstanceKey programInstanceKey,
            StreamingSourceInfo streamingSourceInfo,
            SoundTypeBox dominantSoundType,
            ModifierLevels leftModifierLevels,
            ModifierLevels rightModifierLevels,
            boolean supportsEAdjust,
            boolean canSave,
            boolean canBeDeleted,
            PresetDeleteStatus deleteStatus,
            ArrayList<EnableableProgramType> enablingOfPersistedModifications) {
        this.id = id;
        this.baseProgramId = baseProgramId;
        this.presetType = presetType;
        this.displayName = displayName;
        this.factoryPresetType = factoryPresetType;
        this.programInstanceKey = programInstanceKey;
        this.streamingSourceInfo = streamingSourceInfo;
        this.dominantSoundType = dominantSoundType;
        this.leftModifierLevels = leftModifierLevels;
        this.rightModifierLevels = rightModifierLevels;
        this.supportsEAdjust = supportsEAdjust;
        this.canSave = canSave;
        this.canBeDeleted = canBeDeleted;
        this.deleteStatus = deleteStatus;
        // The list is kept by reference, and the getter returns that same instance, so a change
        // made by either side shows through.
        this.enablingOfPersistedModifications = enablingOfPersistedModifications;
    }

    /**
     * Nested values print through their own toString, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "Preset{" +
                "id=" + id +
                "," + "baseProgramId=" + baseProgramId +
                "," + "presetType=" + presetType +
                "," + "displayName=" + displayName +
                "," + "factoryPresetType=" + factoryPresetType +
                "," + "programInstanceKey=" + programInstanceKey +
                "," + "streamingSourceInfo=" + streamingSourceInfo +
                "," + "dominantSoundType=" + dominantSoundType +
                "," + "leftModifierLevels=" + leftModifierLevels +
                "," + "rightModifierLevels=" + rightModifierLevels +
                "," + "supportsEAdjust=" + supportsEAdjust +
                "," + "canSave=" + canSave +
                "," + "canBeDeleted=" + canBeDeleted +
                "," + "deleteStatus=" + deleteStatus +
                "," + "enablingOfPersistedModifications=" + enablingOfPersistedModifications +
                "}";
    }

    /**
     * Meaningful only when getPresetType() is not CUSTOM_PRESET; for custom presets the value is
     * unspecified.
     */
    public int getBaseProgramId() {
        return baseProgramId;
    }

    /**
     * canBeDeleted is the general capability. getDeleteStatus() says whether deletion is allowed
     * right now, for example PRESET_IS_FITTED.
     */
    public boolean getCanBeDeleted() {
        return canBeDeleted;
    }

    public boolean getCanSave() {
        return canSave;
    }

    public PresetDeleteStatus getDeleteStatus() {
        return deleteStatus;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Must be set for fitted presets, and it carries only the right-side value.
     */
    public SoundTypeBox getDominantSoundType() {
        return dominantSoundType;
    }

    public ArrayList<EnableableProgramType> getEnablingOfPersistedModifications() {
        return enablingOfPersistedModifications;
    }

    /**
     * Mandatory only when the preset type is FACTORY_PRESET.
     */
    public FactoryPresetTypeBox getFactoryPresetType() {
        return factoryPresetType;
    }

    /**
     * No equals or hashCode is defined, so comparing two Preset objects compares references;
     * compare getId() instead.
     */
    public int getId() {
        return id;
    }

    public ModifierLevels getLeftModifierLevels() {
        return leftModifierLevels;
    }

    public PresetType getPresetType() {
        return presetType;
    }

    /**
     * Undefined for custom presets. Renaming can change it, so refresh any copy held from before a
     * rename.
     */
    public ProgramInstanceKey getProgramInstanceKey() {
        return programInstanceKey;
    }

    public ModifierLevels getRightModifierLevels() {
        return rightModifierLevels;
    }

    /**
     * Set only for streaming presets.
     */
    public StreamingSourceInfo getStreamingSourceInfo() {
        return streamingSourceInfo;
    }

    public boolean getSupportsEAdjust() {
        return supportsEAdjust;
    }
}
