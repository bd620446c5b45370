/*
 * Handles the two buttons of the analytics reset dialog: OK resets the logger's analytics data and
 * then dismisses, while Cancel only dismisses. initializeViews must run before either click,
 * because both handlers read the late-initialized dialog reference.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.view.View

import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class AnalyticsResetConfirmationDialogViewModel(
    private val analyticsLogger: AnalyticsLogger
) : ViewModelBase() {
    private lateinit var dialogFragment: DialogFragment

    fun onOkButtonClicked(view: View) {
        analyticsLogger.resetAnalyticsData()
        dialogFragment.dismiss()
    }

    fun onCancelButtonClicked(view: View) {
        dialogFragment.dismiss()
    }

    fun initializeViews(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
    }
}
