/*
 * Holds the dialog that this view model closes when the confirm button is clicked. initializeViews
 * must store that dialog before start, which otherwise throws a RuntimeException.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog

import android.view.View

import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class InternetDialogViewModel : ViewModelBase() {

    private var areViewsInitialized = false
    private lateinit var dialogFragment: DialogFragment

    fun initializeViews(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onConfirmButtonClicked(view: View) {
        // dialogFragment is lateinit and only set by initializeViews, so calling this before
        // initialization throws.
        dialogFragment.dismiss()
    }
}
