/*
 * Base fragment that requests runtime permissions from its view model's permission map and starts
 * or stops the view model's observers around them. The map is copied in onViewCreated; onStart
 * auto-requests flagged entries, the request methods add or replace entries and launch on demand,
 * and one shared launcher callback reports each result and may show a missing-permission dialog.
 * onResume registers observers only while every blocking use is granted, and onPause always
 * unregisters them. Subclasses override the open hooks to show dialogs and react to results.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase

/**
 * T must be both the view model base and a provider, so one object supplies the map and receives
 * the grant, deny and observer calls.
 */
abstract class PermissionFragmentBase<T> : FragmentBase<T>() where T : PermissionViewModelBase, T : PermissionProvider {

    /**
     * Working copy of the map, empty until onViewCreated; the request methods write into it so the
     * launcher callback sees the flags of the latest request.
     */
    private var fragmentPermissions = mutableMapOf<PermissionUse, MissingPermissionAction>()

    /**
     * Created as a property initializer so it is registered at construction, before the fragment
     * starts, as the activity result API requires; every request shares it and finds its entries
     * by the returned permission names.
     */
    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                // A CONNECT result also matches a stored PAIR entry, since both contain
                // BLUETOOTH_CONNECT.
                val necessaryPermissions =
                    fragmentPermissions.filterKeys { it.containsPermission(permissions.keys) }
                        .filterValues { it.blocksRegistration }
                val shouldRegister = necessaryPermissions.isNotEmpty()
                val permissionActions = fragmentPermissions.filterKeys { it.containsPermission(permissions.keys) }
                    .filterValues { it.showDialog }
                val showDialog = permissionActions.isNotEmpty()

                // Granted only if every returned permission was granted; reduce is reached only
                // with a non-empty map. One denial among PAIR's two permissions counts as denied.
                if (permissions.values.reduce { acc, isGranted -> acc && isGranted }) {
                    viewModel.permissionGranted()
                    onPermissionsGranted()
                    if (shouldRegister) {
                        viewModel.registerObservers()
                    }
                } else {
                    // The missing dialog appears only when the system flags no rationale for any
                    // returned permission, which after a denial usually means it will not prompt
                    // again.
                    if (!isRationaleNeeded(permissions.keys.toTypedArray()) && showDialog) {
                        showMissingPermissionDialog(permissions.keys)
                    }

                    viewModel.permissionDenied()
                    onPermissionsDenied()
                }
            } else {
                // An empty result, such as from a cancelled request, counts as a denial.
                viewModel.permissionDenied()
                onPermissionsDenied()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the provider interfaces shown, each read builds a fresh map, so later writes to
        // this copy do not reach the view model.
        fragmentPermissions = viewModel.permissionList
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so a permission still missing is asked for again when the fragment
        // returns; entries not flagged for automatic request are skipped.
        fragmentPermissions.forEach { (usage, missingPermissionAction) ->
            val permissions = usage.permissions
            val hasPermission = checkPermissions(permissions)

            if (missingPermissionAction.requestPermissionAutomatically) {
                if (!hasPermission) {
                    val action = {
                        launchPermissionRequest(usage)
                    }
                    // The request launches only once the rationale dialog calls back.
                    if (isRationaleNeeded(permissions)) {
                        showRationale(usage, action)
                    } else {
                        action()
                    }
                } else {
                    viewModel.permissionGranted()
                    onPermissionsGranted()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // all() is true for an empty set, so a fragment with no blocking entries, such as one
        // using the notification provider, registers on every resume.
        val shouldRegister = fragmentPermissions.filterValues { it.blocksRegistration }
            .all { checkPermissions(it.key.permissions) }
        if (shouldRegister) {
            viewModel.registerObservers()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterObservers()
    }

    open fun onPermissionsGranted() {
    }

    open fun onPermissionsDenied() {
    }

    open fun showMissingBluetoothPermissionDialog() {
        Log.d("PermissionFragmentBase", "showMissingBluetoothPermissionDialog is not implemented.")
    }

    open fun showMissingNotificationPermissionDialog() {
        Log.d("PermissionFragmentBase", "showMissingNotificationPermissionDialog is not implemented.")
    }

    /**
     * Overrides must call closedCallback when their dialog closes or the pending request never
     * launches; these defaults call it at once.
     */
    open fun showBluetoothPermissionRationaleDialog(closedCallback: (() -> Unit)) {
        Log.d("PermissionFragmentBase", "showBluetoothPermissionRationaleDialog is not implemented.")
        closedCallback()
    }

    open fun showNotificationPermissionRationaleDialog(closedCallback: (() -> Unit)) {
        Log.d("PermissionFragmentBase", "showNotificationPermissionRationaleDialog is not implemented.")
        closedCallback()
    }

    /**
     * These checks read the current state and never start a request.
     */
    fun isPairingPermissionGranted() = checkPermissions(PermissionUse.PAIR.permissions)

    fun isConnectPermissionGranted() = checkPermissions(PermissionUse.CONNECT.permissions)

    fun isNotificationPermissionGranted() = checkPermissions(PermissionUse.POST_NOTIFICATIONS.permissions)

    /**
     * The entry is stored before launching so the callback uses this showDialog, and its false
     * auto-request flag stops onStart from repeating the request; with a rationale, both wait for
     * the dialog's callback.
     */
    fun requestBluetoothPairPermissions(showDialog: Boolean = true) {
        val callback = {
            fragmentPermissions[PermissionUse.PAIR] = MissingPermissionAction(
                requestPermissionAutomatically = false,
                showDialog = showDialog,
                blocksRegistration = true,
            )
            launchPermissionRequest(PermissionUse.PAIR)
        }
        if (isRationaleNeeded(PermissionUse.PAIR)) {
            showBluetoothPermissionRationaleDialog(callback)
        } else {
            callback()
        }
    }

    fun requestBluetoothConnectPermission(showDialog: Boolean = true) {
        val callback = {
            fragmentPermissions[PermissionUse.CONNECT] = MissingPermissionAction(
                requestPermissionAutomatically = false,
                showDialog = showDialog,
                blocksRegistration = true,
            )
            launchPermissionRequest(PermissionUse.CONNECT)
        }
        if (isRationaleNeeded(PermissionUse.CONNECT)) {
            showBluetoothPermissionRationaleDialog(callback)
        } else {
            callback()
        }
    }

    /**
     * Same flow as the Bluetooth requests, but this entry does not block observer registration.
     */
    fun requestNotificationPermission(showDialog: Boolean = true) {
        val callback = {
            fragmentPermissions[PermissionUse.POST_NOTIFICATIONS] = MissingPermissionAction(
                requestPermissionAutomatically = false,
                showDialog = showDialog,
                blocksRegistration = false,
            )
            launchPermissionRequest(PermissionUse.POST_NOTIFICATIONS)
        }
        if (isRationaleNeeded(PermissionUse.POST_NOTIFICATIONS)) {
            showNotificationPermissionRationaleDialog(callback)
        } else {
            callback()
        }
    }

    private fun launchPermissionRequest(permissionUse: PermissionUse) {
        // When every permission is already held, reports a grant without launching, so this path
        // never calls registerObservers; onResume covers that.
        if (!checkPermissions(permissionUse.permissions)) {
            permissionRequestLauncher.launch(permissionUse.permissions)
        } else {
            viewModel.permissionGranted()
            onPermissionsGranted()
        }
    }

    // Notification "permission" is judged by whether notifications are enabled at all
    private fun checkPermissions(permissions: Array<String>): Boolean =
        permissions.all {
            if (it == Manifest.permission.POST_NOTIFICATIONS) {
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
        }

    private fun showRationale(permissionUsage: PermissionUse, callback: (() -> Unit)) {
        // From Android 12, PAIR and CONNECT get the Bluetooth rationale; from Android 13,
        // POST_NOTIFICATIONS gets the notification rationale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            when (permissionUsage) {
                PermissionUse.PAIR -> showBluetoothPermissionRationaleDialog(callback)
                PermissionUse.CONNECT -> showBluetoothPermissionRationaleDialog(callback)
                else -> {}
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (permissionUsage) {
                PermissionUse.POST_NOTIFICATIONS -> showNotificationPermissionRationaleDialog(callback)
                else -> {}
            }
        }
    }

    /**
     * Both overloads are true when the system would show a rationale for any of the given
     * permissions.
     */
    private fun isRationaleNeeded(permissionUsage: PermissionUse): Boolean = permissionUsage.permissions.any { permission ->
        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
    }

    private fun isRationaleNeeded(permissions: Array<String>): Boolean = permissions.any { permission ->
        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
    }

    private fun showMissingPermissionDialog(permissions: Set<String>) {
        // Bluetooth is checked first, so a set holding both Bluetooth and notification permissions
        // shows only the Bluetooth dialog.
        if (permissions.contains(Manifest.permission.BLUETOOTH_CONNECT) ||
            permissions.contains(Manifest.permission.BLUETOOTH_SCAN)
        ) {
            showMissingBluetoothPermissionDialog()
        } else if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            showMissingNotificationPermissionDialog()
        }
    }
}
