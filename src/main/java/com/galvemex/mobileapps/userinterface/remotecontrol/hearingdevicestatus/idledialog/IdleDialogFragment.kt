/*
 * Builds the idle dialog's view. onCreateView inflates idle_dialogfragment through data binding,
 * resolves the IdleDialogViewModel and lets it initialise with this fragment. Only then does it
 * set the view model on the binding and return the binding's root.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.IdleDialogfragmentBinding

/**
 * The dialog shown when both hearing devices went idle: reconnect or dismiss (IdleDialogViewModel).
 */
class IdleDialogFragment : DialogFragmentBase<IdleDialogViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root to container itself.
        val binding = DataBindingUtil.inflate<IdleDialogfragmentBinding>(inflater, R.layout.idle_dialogfragment, container, false)
        viewModel = ViewModelResolver.resolve(IdleDialogViewModel::class.java)
        // Throws NullPointerException if the resolver returned null; initialisation runs before
        // binding, so the layout's expressions read a prepared view model.
        viewModel!!.initializeViews(this)
        binding.viewModel = viewModel
        return binding.root
    }
}
