/*
 * Shows the confirmation dialog for disabling all wireless protocols, sized to its content rather
 * than the full width. On view creation it resolves its view model, gives it this fragment so it
 * can dismiss the dialog, and binds it to the layout.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DisableAllWirelessProtocolsConfirmationDialogBinding

class DisableAllWirelessProtocolsConfirmationDialogFragment : DialogFragmentBase<DisableAllWirelessProtocolsConfirmationDialogViewModel>() {

    /**
     * False keeps the dialog at content width instead of stretching to the parent.
     */
    override fun getIsWidthMatchParent(): Boolean = false

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DisableAllWirelessProtocolsConfirmationDialogBinding>(
            inflater, R.layout.disable_all_wireless_protocols_confirmation_dialog, container, false)
        viewModel = ViewModelResolver.resolve(DisableAllWirelessProtocolsConfirmationDialogViewModel::class.java)
        // This must run before any button click, because the view model's dismiss calls use a
        // lateinit reference that throws if it is unset.
        viewModel.initializeViews(this)
        binding.viewModel = viewModel
        return binding.root
    }
    //endregion

}
