/*
 * Shows the double-tap alignment dialog using the same synchronizable layout as the active-program
 * dialog, but binds HDAlignmentDoubleTapViewModel. onCreateView resolves the view model and hands
 * it this fragment through initializeViews. Its start requires that call, and the fragment is what
 * a click dismisses. It then returns the bound root view.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentSynchronizableDialogfragmentBinding

internal class HDAlignmentDoubleTapDialogFragment : NotificationDialogFragmentBase<HDAlignmentDoubleTapViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HdalignmentSynchronizableDialogfragmentBinding>(
            inflater, R.layout.hdalignment_synchronizable_dialogfragment, container, false
        )
        viewModel = ViewModelResolver.resolve(HDAlignmentDoubleTapViewModel::class.java)
        viewModel.initializeViews(this)
        binding.viewModel = viewModel

        return binding.root
    }
}
