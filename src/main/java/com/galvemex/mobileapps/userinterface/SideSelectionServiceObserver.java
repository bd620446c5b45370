/*
 * Callback for SideSelectionService; each onStateChanged carries the whole state at once as four
 * flags.
 */
package com.galvemex.mobileapps.userinterface;

/**
 * Observer of SideSelectionService.
 */
public abstract class SideSelectionServiceObserver {
    public abstract void onStateChanged(boolean isEnabled, boolean isSliderSplit, boolean enableCanExecute, boolean sliderSplitCanExecute);
}
