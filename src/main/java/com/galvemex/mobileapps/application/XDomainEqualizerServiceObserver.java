package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Defines an interface for receiving notifications about the XDOM equalizer state.
 */
public abstract class XDomainEqualizerServiceObserver {
    /**
     * Called on initialization and for each change of XDOM equalizer bands and
     * presets.
     *
     * @param sides Determines which sides can be configured.
     * @param setBandRanges Determines the range for setting the equalizer bands setting.
     * @param previewBandRanges Determines the range for previewing the equalizer bands
     *  setting (the values are never persisted and will be lost as soon as the
     *  settings are applied through the {@link
     *  com.galvemex.mobileapps.application.XDomainEqualizerService#setBandsStepsAsync}
     *  or when the feature is reset.)
     * @param programPresets Determines predefined equalizer presets.
     * @param setBandEnableState Determines the {@link CanExecuteState} of the {@link
     *  com.galvemex.mobileapps.application.XDomainEqualizerService#setBandsStepsAsync}
     * method.
     * @param previewBandEnableState Determines the currently selected preview band.
     */
    public abstract void onStateChanged(Sides sides, java.util.ArrayList<DiscreteRange> setBandRanges,
        java.util.ArrayList<DiscreteRange> previewBandRanges, ProgramPresets programPresets, CanExecuteState setBandEnableState,
            CanExecuteState previewBandEnableState
    );
}
