package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observes when a button of a message box dialog is clicked.
 *
 * @property onButtonClickedHandler Callback fired on the main thread when a button is clicked.
 */
class MessageBoxDialogButtonClickedObserver(private val onButtonClickedHandler: ((MessageBoxDialogFragment.MessageBoxButton) -> Unit)? = null) :
        MessageBoxDialogFragment.MessageBoxDialogObserver {
    /**
     * The button is handled asynchronously, even when the click arrives on the main thread, so the
     * handler runs only after this method has returned.
     */
    override fun onButtonClicked(button: MessageBoxDialogFragment.MessageBoxButton) {
        ThreadHelper.postOnMainThread {
            // The handler is checked for null when the posted block runs. A null handler gives a
            // no-op observer.
            onButtonClickedHandler?.invoke(button)
        }
    }
}
