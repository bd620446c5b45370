/*
 * Shows the screen that asks the user to turn on Bluetooth during pairing, and connects its
 * continue button, its view model and the system enable request. onCreate builds the lifecycle
 * observer with a callback that turns the activity result into a boolean for the view model.
 * onCreateView attaches that observer to the view lifecycle, resolves the view model, gives it the
 * observer's launch method and binds it to the layout. The continue button either asks for the
 * pairing permission first or hands off to the view model, and the two dialog overrides delegate
 * to PermissionDialogsHelper.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablebluetoothFragmentBinding

class PairingEnableBluetoothFragment : PermissionScreenFragment<PairingEnableBluetoothViewModel>() {

    override val manualScreenName: ManualScreenName = ManualScreenName.PAIRING_ENABLE_BLUETOOTH

    private lateinit var pairingEnableLifecycleObserver: PairingEnableLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityResultRegistry = requireActivity().activityResultRegistry
        // The observer is built here so it exists before onCreateView adds it to the view
        // lifecycle; the callback reads viewModel only when a result arrives, after onCreateView
        // has assigned it.
        pairingEnableLifecycleObserver = PairingEnableLifecycleObserver(
            activityResultRegistry,
            { activityResult -> viewModel.onBluetoothEnabled(activityResult.resultCode == AppCompatActivity.RESULT_OK) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: PairingEnablebluetoothFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.pairing_enablebluetooth_fragment, container, false)
        // Adding the observer makes it run its onCreate with the view lifecycle owner, which
        // registers the launcher; launchBluetoothEnable needs that registration because its
        // launcher field is lateinit.
        viewLifecycleOwner.lifecycle.addObserver(pairingEnableLifecycleObserver)
        val viewModel = ViewModelResolver.resolve(PairingEnableBluetoothViewModel::class.java)
        // The view model gets only a method reference, so it can start the system request without
        // holding the fragment or the registry.
        viewModel.initializeViews(pairingEnableLifecycleObserver::launchBluetoothEnable)
        this.viewModel = viewModel
        binding.viewModel = this.viewModel
        binding.pairingContinueButton.setOnClickListener {
            // On Android 12 and later, the pairing permission is requested first if it is not granted yet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isPairingPermissionGranted()) {
                // This branch does not call onContinueButtonClicked, so the continue step waits
                // for a later press.
                requestBluetoothPairPermissions(true)
            }
            else {
                viewModel.onContinueButtonClicked()
            }
        }
        return binding.root
    }

    override fun showMissingBluetoothPermissionDialog() {
        // A new helper is created on each call, and nothing is kept between dialogs.
        PermissionDialogsHelper()
            .showMissingBluetoothPermissionDialog(requireContext(), activity)
    }

    override fun showBluetoothPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper()
            .showBluetoothPermissionRationale(requireContext(), activity, closedCallback)
    }
}
