/*
 * Shows a full-width dialog whose window background is transparent and whose content is a
 * data-bound layout driven by an InternetDialogViewModel. onCreateDialog clears the window
 * background. onCreateView inflates the layout, resolves the view model, gives it this fragment so
 * it can dismiss the dialog, and binds it to the layout.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.InternetDialogfragmentBinding

class InternetDialogFragment : DialogFragmentBase<InternetDialogViewModel>() {
    override fun getIsWidthMatchParent() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<InternetDialogfragmentBinding>(inflater, R.layout.internet_dialogfragment, container, false)
        viewModel = ViewModelResolver.resolve(InternetDialogViewModel::class.java)
        // This must run before the view model is started, because its start throws if
        // initializeViews has not been called.
        viewModel.initializeViews(this)

        binding.viewModel = viewModel

        return binding.root
    }
}
