/*
 * Forwards the slider split state from the side selection service to an optional handler.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observer for [SideSelectionService].
 * @param onSliderSplitChanged Handler for updating slider split status.
 */
class SideSelectionServiceObserver(
    private val onSliderSplitChanged: ((Boolean, Boolean) -> Unit)? = null
): com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver() {
    override fun onStateChanged(isEnabled: Boolean, isSliderSplit: Boolean, enableCanExecute: Boolean, sliderSplitCanExecute: Boolean) {
        ThreadHelper.postOnMainThread {
            // Only isSliderSplit and sliderSplitCanExecute are passed on, and isEnabled and
            // enableCanExecute are not. With no handler, the posted block does nothing.
            onSliderSplitChanged?.invoke(isSliderSplit, sliderSplitCanExecute)
        }
    }
}
