/*
 * Holds the texts shown by the message box layout and handles its two buttons. Each click tells
 * the optional observer which button was pressed, then dismisses the owning fragment.
 * initializeViews must run first, or start() throws.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.databinding.Bindable
import android.view.View

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class MessageBoxViewModel : ViewModelBase() {
    /**
     * Guards start(), since dialogFragment is lateinit and a click without it would fail.
     */
    private var areViewsInitialized = false
    private lateinit var dialogFragment: DialogFragmentBase<MessageBoxViewModel>

    @get:Bindable
    var message: String? = null

    @get:Bindable
    var title: String? = null

    @get:Bindable
    var buttonOneText: String? = null

    @get:Bindable
    var buttonTwoText: String? = null

    var dialogObserver: MessageBoxDialogFragment.MessageBoxDialogObserver? = null

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    fun initializeViews(dialogFragment: DialogFragmentBase<MessageBoxViewModel>) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onButtonOneClicked(view: View) {
        dialogObserver?.onButtonClicked(MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE)
        // The observer runs first, so it sees the click while the dialog is still shown.
        dialogFragment.dismiss()
    }

    fun onButtonTwoClicked(view: View) {
        dialogObserver?.onButtonClicked(MessageBoxDialogFragment.MessageBoxButton.BUTTON_TWO)
        dialogFragment.dismiss()
    }
}
