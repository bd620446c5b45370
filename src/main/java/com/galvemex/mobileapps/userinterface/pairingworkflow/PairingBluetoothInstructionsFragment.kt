/*
 * Pairing screen with Bluetooth guidance. It inflates a data-bound layout, gets its view model
 * through ViewModelResolver and assigns it to the binding. Permission handling comes from
 * PermissionScreenFragment, which this class gives the view model and a fixed ManualScreenName.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingBluetoothinstructionsFragmentBinding

/**
 * Fragment of the pairing workflow.
 * Shows guidance about bluetooth devices pairing and connection.
 *
 */
class PairingBluetoothInstructionsFragment :
  PermissionScreenFragment<PairingBluetoothInstructionsViewModel>() {

  override val manualScreenName: ManualScreenName get() {
    return ManualScreenName.PAIRING_BLUETOOTH_INSTRUCTIONS
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding: PairingBluetoothinstructionsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.pairing_bluetoothinstructions_fragment, container, false)
    // Resolved before it is assigned to the binding, so layout expressions that refer to viewModel
    // have it when the view first binds.
    viewModel = ViewModelResolver.resolve(PairingBluetoothInstructionsViewModel::class.java)
    binding.viewModel = viewModel
    return binding.root
  }
}
