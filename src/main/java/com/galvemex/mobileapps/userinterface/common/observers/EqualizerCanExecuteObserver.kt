/*
 * Forwards each can-execute change reported through EqualizerViewModel's listener interface to an
 * optional callback, posting the call through ThreadHelper.postOnMainThread.
 */
package com.galvemex.mobileapps.userinterface.common.observers

import com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observer for the equalizer CanExecute state changes.
 */
class EqualizerCanExecuteObserver(
    private val onCanExecuteChanged: ((canExecute: Boolean) -> Unit)? = null
) : EqualizerViewModel.CanExecuteEqualizerListener {
    override fun onCanExecuteEqualizerChanged(canExecute: Boolean) {
        // When no callback was given, the posted task does nothing.
        ThreadHelper.postOnMainThread { onCanExecuteChanged?.invoke(canExecute) }
    }
}
