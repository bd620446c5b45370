/*
 * Builds the remote control screen: it inflates a data-bound layout, resolves its view models,
 * sets up the toolbar for the volume view and embeds the volume control as a child fragment.
 * onCreateView must run first, because it fills the lateinit view models that onStart and onStop
 * use. The program provider view model is started in onStart and stopped in onStop, so it runs
 * only while the screen is visible. Once the activity exists, a notification response id in the
 * launching intent opens a dialog through the screen's view model.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RemotecontrolFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

internal class RemoteControlFragment : FragmentBase<RemoteControlViewModel>() {

    /**
     * Handed to the layout binding so the toolbar buttons reach its click handlers; this fragment
     * sets its visibility flags for the volume screen.
     */
    private lateinit var remoteControlToolbarViewModel: RemoteControlToolbarViewModel

    private lateinit var programProviderViewModel: ProgramProviderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: RemotecontrolFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.remotecontrol_fragment, container, false)

        viewModel = ViewModelResolver.resolve(RemoteControlViewModel::class.java)

        // The cast assumes the resolver returns the concrete toolbar type; any other type throws
        // ClassCastException here.
        remoteControlToolbarViewModel = ViewModelResolver.resolve(RemoteControlToolbarViewModel::class.java) as RemoteControlToolbarViewModel
        remoteControlToolbarViewModel.setTitle(getString(R.string.volumecontrol_volume_title))
        remoteControlToolbarViewModel.isSettingToolbarButtonVisible.set(true)
        remoteControlToolbarViewModel.isHelpToolbarButtonVisible.set(true)
        remoteControlToolbarViewModel.isCheckToolbarButtonVisible.set(false)
        remoteControlToolbarViewModel.isCancelToolbarButtonVisible.set(false)

        binding.remoteControlToolbarViewModel = remoteControlToolbarViewModel

        programProviderViewModel = ViewModelResolver.resolve(ProgramProviderViewModel::class.java) as ProgramProviderViewModel

        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The nested fragment belongs to this fragment's child manager, so it is restored with this view.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        val volumeControlFragment = VolumeControlFragment()

        // Replace removes any fragment already in the container, so calling this again does not
        // stack copies; the simple-name tag lets the child manager look the fragment up later.
        fragmentTransaction?.replace(R.id.volumecontrol_fragmentcontainer, volumeControlFragment, VolumeControlFragment::class.java.simpleName)?.commit()

        // Show dialog on remote control activity start when activity was opened via push notification
        checkForNotificationIntent()
    }

    private fun checkForNotificationIntent() {
        // The dialog opens only when the extra is non-null; the extra is then read a second time
        // for the call.
        if (activity?.intent?.getStringExtra("NotificationResponseId") != null) {
            viewModel.showNotificationDialog(activity?.intent?.getStringExtra("NotificationResponseId") as String)
        }
    }

    override fun onStart() {
        super.onStart()
        programProviderViewModel.start()
    }

    override fun onStop() {
        super.onStop()
        programProviderViewModel.stop()
    }
}
