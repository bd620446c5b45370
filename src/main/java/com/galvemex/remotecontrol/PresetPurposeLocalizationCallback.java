package com.galvemex.remotecontrol;

/**
 * This callback can be implemented to make use of davoSDK internationalization support. If successful, the given
 * purposes are converted to a string, which will be used as preset display name {@link FactoryPresetPurpose}.
 */
public interface PresetPurposeLocalizationCallback {
    /**
     * Optionally called when creating display names.
     *
     * @param purpose purpose of the preset
     * @return localized display name
     */
    String localize(PredefinedPresetPurpose purpose);
}
