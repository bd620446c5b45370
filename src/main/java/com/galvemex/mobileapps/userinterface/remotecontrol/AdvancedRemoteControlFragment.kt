/*
 * Shows the remote control screen with the advanced volume control. It resolves a
 * RemoteControlViewModel, connects its navigation events to this fragment, inflates the remote
 * control layout and places an AdvancedVolumeControlFragment in the volume control container as a
 * child fragment. The volume control is set up in onViewCreated, and onStart and onResume set it
 * up again only while isVolumeControlStarted is false. onStart then starts the view model. The
 * Bluetooth permission dialogs that the base class requires are shown through
 * PermissionDialogsHelper.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RemotecontrolFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.AdvancedVolumeControlFragment

internal class AdvancedRemoteControlFragment : PermissionScreenFragment<RemoteControlViewModel>() {

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.REMOTE_CONTROL

    private var areViewModelsStarted: Boolean = false
    /**
     * Becomes true in setupVolumeControlFragment and is never set back to false here. Once
     * onViewCreated has run, the checks in onStart and onResume skip the setup for the rest of
     * this instance's life.
     */
    private var isVolumeControlStarted: Boolean = false

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onStart, so viewModel is assigned before startViewModels uses it.
        viewModel = ViewModelResolver.resolve(RemoteControlViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        val binding = DataBindingUtil.inflate<RemotecontrolFragmentBinding>(inflater, R.layout.remotecontrol_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, because the replace targets a container inside this layout. A
        // recreated view gets a fresh child through this unconditional call.
        setupVolumeControlFragment()
    }

    override fun onResume() {
        super.onResume()
        // On the usual order of onViewCreated, onStart and onResume, the flag is already true
        // here, so this branch is skipped.
        if (!this.isVolumeControlStarted) {
            this.setupVolumeControlFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!this.isVolumeControlStarted) {
            this.setupVolumeControlFragment()
        }
        // Runs on every onStart, including each return to the foreground. The view model's own
        // flag decides which work repeats.
        this.startViewModels()
    }

    override fun showMissingBluetoothPermissionDialog() {
        PermissionDialogsHelper().showMissingBluetoothPermissionDialog(requireContext(), activity)
    }

    override fun showBluetoothPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper().showBluetoothPermissionRationale(requireContext(), activity, closedCallback)
    }


    // endregion

    // region Methods

    private fun setupVolumeControlFragment() {
        // The flag is set before the commit. commit is asynchronous, so the child appears on a
        // later main-thread pass.
        this.isVolumeControlStarted = true

        // replace first removes whatever fragment is in the container, so repeated calls swap in a
        // new instance instead of stacking. The transaction is not added to the back stack, so
        // Back does not undo it.
        this.childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.volumecontrol_fragmentcontainer, AdvancedVolumeControlFragment(), "AdvancedVolumeControlFragment")
                .commit()
    }

    private fun startViewModels() {
        this.areViewModelsStarted = true

        viewModel.start()
    }

    // endregion
}
