/*
 * Shows the active-program alignment dialog. onCreateView inflates the shared synchronizable
 * layout, resolves the view model, passes this fragment to it and then binds it. The
 * initializeViews call has to come before the view model's start, which throws otherwise. It also
 * gives the view model the fragment that a synchronize click dismisses.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentSynchronizableDialogfragmentBinding

internal class HDAlignmentActiveProgramDialogFragment : NotificationDialogFragmentBase<HDAlignmentActiveProgramDialogViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HdalignmentSynchronizableDialogfragmentBinding>(
            inflater, R.layout.hdalignment_synchronizable_dialogfragment, container, false
        )
        viewModel = ViewModelResolver.resolve(HDAlignmentActiveProgramDialogViewModel::class.java)
        viewModel.initializeViews(this)
        binding.viewModel = viewModel

        return binding.root
    }
}
