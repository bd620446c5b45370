package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

/**
 * Holds the bindable title and message for the incompatible-device dialog and closes it on
 * request. initializeViews must run before start(); otherwise start() throws a RuntimeException,
 * since the close handler needs the stored dialogFragment.
 */
class PairingIncompatibleDeviceViewModel : ViewModelBase() {

    /**
     * Set to true only by initializeViews, which is the same step that assigns the lateinit
     * dialogFragment.
     */
    private var areViewsInitialized = false
    private lateinit var dialogFragment: DialogFragmentBase<PairingIncompatibleDeviceViewModel>

    @get:Bindable var message: String? = null
    
    @get:Bindable var title: String? = null


    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Dismisses the fragment handed in through initializeViews.
     */
    fun onCloseButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogFragment.dismiss()
    }

    fun initializeViews(dialogFragment: DialogFragmentBase<PairingIncompatibleDeviceViewModel>) {

        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

}
