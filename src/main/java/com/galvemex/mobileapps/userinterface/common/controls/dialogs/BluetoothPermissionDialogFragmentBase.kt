/*
 * Dialog base that ties the view model's observer registration to the BLUETOOTH_CONNECT
 * permission. On API 31 and later, onStart requests the permission when it is missing, and
 * onResume registers observers once it is held. On older versions onResume always registers them,
 * and onPause unregisters them in every case. A grant arriving through the launcher callback also
 * registers them.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

abstract class BluetoothPermissionDialogFragmentBase<T>: DialogFragmentBase<T>() 
        where T: PermissionViewModelBase, T: BluetoothConnectRequestProvider {

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val permissionRequestLauncher = 
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.registerObservers()
            }
        }
    
    override fun onStart() {
        super.onStart()
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), 
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionRequestLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            } 
        }
    }
    
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                viewModel.registerObservers()
            }
        } else {
            // Below API 31 this permission is not requested at runtime, so registration is
            // unconditional.
            viewModel.registerObservers()
        }
    }
    
    override fun onPause() {
        super.onPause()
        viewModel.unregisterObservers()
    }
}
