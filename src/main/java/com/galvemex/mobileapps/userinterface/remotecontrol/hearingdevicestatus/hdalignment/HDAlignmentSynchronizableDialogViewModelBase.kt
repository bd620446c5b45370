/*
 * Base for dialog view models with a synchronize button. A subclass supplies the description text
 * and the click handler. The dialog must pass itself in through initializeViews before start, or
 * start throws.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

/**
 * Shared base class for view models of dialogs with a synchronize button.
 */
abstract class HDAlignmentSynchronizableDialogViewModelBase : ViewModelBase() {
    /**
     * Set only by initializeViews, so start can fail early instead of failing later on an unset
     * lateinit dialogFragment.
     */
    private var areViewsInitialized = false
    protected lateinit var dialogFragment: DialogFragment

    abstract fun getAlignmentDescriptionTextResId(): Int;
    abstract fun onSynchronizeButtonClicked(view: View);

    fun initializeViews(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if(!areViewsInitialized){
            throw RuntimeException("initializeViews must be called before the viewModel is started");
        }
    }
}
