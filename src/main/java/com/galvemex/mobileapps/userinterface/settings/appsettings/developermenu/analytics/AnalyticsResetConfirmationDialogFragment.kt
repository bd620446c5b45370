/*
 * Shows a confirmation dialog for resetting analytics data, with its buttons handled by the
 * dialog's view model. onCreateView resolves that view model and hands it this fragment before
 * binding it to the inflated layout, so the view model can dismiss the dialog once either button
 * is clicked.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsResetConfirmationDialogBinding

class AnalyticsResetConfirmationDialogFragment : DialogFragmentBase<AnalyticsResetConfirmationDialogViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewModel = ViewModelResolver.resolve(AnalyticsResetConfirmationDialogViewModel::class.java)
        viewModel.initializeViews(this)

        // attachToRoot is false because the fragment framework adds the returned root view itself.
        val binding = DataBindingUtil.inflate<AnalyticsResetConfirmationDialogBinding>(
            inflater,
            R.layout.analytics_reset_confirmation_dialog,
            container,
            false
        )

        binding.viewModel = viewModel

        return binding.root
    }

    override fun getIsWidthMatchParent(): Boolean = false
}
