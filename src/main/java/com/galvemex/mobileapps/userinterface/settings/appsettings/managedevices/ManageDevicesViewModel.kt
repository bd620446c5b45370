/*
 * Backs the manage-devices screen: it lists the connected devices in a RecyclerView and offers a
 * confirmation dialog that forgets them and restarts onboarding. The fragment must call
 * initializeViews with its binding before start, which otherwise throws. Start resets the item
 * list to empty, and resume attaches a fresh adapter. Device updates arrive through an observer
 * registered with DeviceDescriptorService, move to the main thread, are rebuilt into
 * DevicesItemViewModel items by the factory, and are shown by recreating the adapter. Confirming
 * the dialog shows a non-cancelable spinner and then runs the teardown steps in a fixed order.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.OnShowListener
import android.graphics.Color
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.DeviceInformation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBinding
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerFragment
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase

class ManageDevicesViewModel(
    private val activityManager: ActivityManager,
    private val factory: DeviceItemViewModelFactory,
    private val deviceDescriptorService: DeviceDescriptorService,
    private val onboardingWorkflowManager: OnboardingWorkflowManagerBase,
    private val healthManager: HealthManager,
    private val backgroundServiceManager: BackgroundServiceManager,
    private val keyValueStore: KeyValueStore,
    private val postUnpairWorker: PostUnpairWorker
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    private var recyclerView: RecyclerView? = null
    private var adapter: DeviceItemAdapter? = null
    private var devices: MutableList<String?>? = null
    /**
     * Replaced by a new list on start and on each device update. showDevices hands whichever list
     * is current to a new adapter.
     */
    private var devicesItemViewModels: MutableList<DevicesItemViewModel>? = null
    /**
     * Set only by initializeViews and checked by start.
     */
    private var areViewsInitialized = false
    /**
     * Stays null when no current activity existed during initializeViews; in that case the remove
     * button does nothing.
     */
    private var forgetDevicesDialog: AlertDialog? = null

    /**
     * A single instance, so the same object is passed to both register and unregister.
     */
    private val deviceDescriptorServiceObserver = DeviceDescriptorServiceObserver()

    /**
     * Throws unless initializeViews ran first. Because the lists are then reset, anything shown
     * before the next device update comes from an empty list.
     */
    public override fun start() {
        super.start()

        ensureViewsAreInitialized()
        initializeDevices()
    }

    public override fun resume() {
        super.resume()

        showDevices()
    }

    /**
     * Called by ManageDevicesFragment from onCreateView. The dialog is built here, so it is tied
     * to whichever activity is current at that moment.
     */
    fun initializeViews(binding: ManagedevicesFragmentBinding) {
        recyclerView = binding.managedevicesDevicesRecyclerview
        createDialog()
        areViewsInitialized = true
    }

    private fun createDialog() {
        // The cast throws ClassCastException if the current activity is not a FragmentActivity. A
        // null activity leaves forgetDevicesDialog null.
        val activity: FragmentActivity? = activityManager.currentActivity as FragmentActivity?
        if (activity != null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.managedevicesdialog_title)
            builder.setMessage(R.string.managedevicesdialog_description)
            // Confirm steps run in this order: the spinner goes up first, so it is visible while
            // background work is cancelled, the health service is stopped, the safety-info flag is
            // reset to false and the post-unpair work runs. Only after that are the devices
            // unpaired and onboarding restarted.
            builder.setPositiveButton(R.string.managedevicesdialog_confirmation, { dialog, which ->
                dialog.dismiss()
                showSpinnerFragment(activity)
                backgroundServiceManager.cancelAll()
                healthManager.stopService()
                keyValueStore.storeBool("confirmSafetyInfoIsRead", false)
                postUnpairWorker.doWork()

                onboardingWorkflowManager.unpairAndRestartOnboarding()
            })
            builder.setNegativeButton(R.string.all_cancel, { dialog, which ->
                dialog.dismiss()
            })
            forgetDevicesDialog = builder.create()
            // The buttons are looked up in the show listener, once the dialog has them. The
            // positive button is painted red and the negative button gets the cancel colour.
            forgetDevicesDialog?.setOnShowListener(OnShowListener {
                if (forgetDevicesDialog != null) {
                    val negativeButton: Button? = forgetDevicesDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
                    if (negativeButton != null) {
                        negativeButton.setTextColor(Color.RED)
                    }
                }
                if (forgetDevicesDialog != null) {
                    val negativeButton: Button? = forgetDevicesDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)
                    if (negativeButton != null) {
                        negativeButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.cancel_button))
                    }
                }
            })
        }
    }

    private fun showSpinnerFragment(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentByTag(SpinnerFragmentTag) != null) {
            // If the spinner fragment is already attached, we don't need to do anything.
            return
        }

        val fragment = SettingsSpinnerFragment()
        // Not cancelable, so back presses and outside taps cannot close the spinner while the
        // teardown runs.
        fragment.isCancelable = false

        // Only show the spinner while the activity is still valid.
        if (activity.isValid()) {
            fragment.show(fragmentManager, SpinnerFragmentTag)
        }
    }

    /**
     * Shows the dialog built in createDialog, or does nothing if no dialog could be built.
     */
    fun onRemoveButtonClicked(view: View?) {
        if (forgetDevicesDialog != null) {
            forgetDevicesDialog!!.show()
        }
    }

    override fun registerObservers() {
        deviceDescriptorService.registerObserverAsync(deviceDescriptorServiceObserver)
    }

    override fun unregisterObservers() {
        deviceDescriptorService.unregisterObserverAsync(deviceDescriptorServiceObserver)
    }

    /**
     * This method is to update each devices' information.
     *
     * @param source Containing the current device information.
     */
    private fun updateDevicesItemViewModels(source: List<DeviceInformation>) {
        // Builds a new list instead of clearing the old one, so an attached adapter keeps its
        // earlier list until showDevices replaces it. For example, a left and a right device
        // produce two items in the same order.
        devicesItemViewModels = ArrayList<DevicesItemViewModel>()
        for (item: DeviceInformation in source) {
            devicesItemViewModels?.add(factory.createDevicesItemViewModel(item.bluetoothDeviceName, item.fittingSide, item.hiType,
                item.imageVersion))
        }
    }

    /**
     * This method is to make the list of the devices visible.
     *
     * The adapter is set to place the list of the devices in the view.
     */
    private fun showDevices() {
        val activity: Activity = activityManager.currentActivity
        // A new layout manager and adapter are made on every call. If initializeViews never ran,
        // recyclerView is null and nothing is shown.
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = DeviceItemAdapter(devicesItemViewModels)
        recyclerView?.adapter = adapter
    }

    /**
     * This method must be used to make sure that the views of the page are already initialized by calling [initializeViews] method. All dependencies of this ViewModel on the view must be added to this method.
     *
     * @throws RuntimeException If the initializeViews method not called before this method.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * This method is to make sure that a new list is being made for all devices.
     */
    private fun initializeDevices() {
        devices = ArrayList<String?>()
        devicesItemViewModels = ArrayList<DevicesItemViewModel>()
    }

    /**
     * Whenever the state of the device changes, the ViewModels will be updated for each device and will be shown.
     */
    private inner class DeviceDescriptorServiceObserver : com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver() {
        override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
            // Posting to the main thread keeps the list rebuild and the RecyclerView changes
            // there, whatever thread the callback arrives on.
            ThreadHelper.postOnMainThread(Runnable {
                updateDevicesItemViewModels(deviceInformation)
                showDevices()
            })
        }
    }

    companion object {
        /**
         * Used both to find a spinner that is already shown and to show a new one.
         */
        private const val SpinnerFragmentTag: String = "SettingsSpinnerFragment"
    }
}
