/*
 * Drives the pairing discovery screen: it lists discovered devices in a RecyclerView, flashes the
 * card of a device whose button was pressed, and hands a chosen device to PairingWorkflowManager
 * for pairing. The workflow manager pushes events through discoveryEventObserver, which rebuilds
 * discoveredDeviceViewModels, the list given to DiscoveredDevicesAdapter, and sets the bindable
 * flag for the pair instructions. initializeViews must receive the binding before create, which
 * attaches the adapter, and before start, which throws otherwise. Selecting a device with a
 * missing side stores it in fittingDevicesInfo and opens a message box whose answer either goes
 * back or pairs that device.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.card.MaterialCardView
import com.galvemex.mobileapps.hdpairingservices.DiscoveryError
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryFragmentBinding
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.DiscoveredDeviceViewModel
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.DiscoveredDeviceViewModelFactory
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.DiscoveredDevicesAdapter
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery.DiscoveryEventObserver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class PairingDiscoveryViewModel(
    private val activityManager: ActivityManager,
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val discoveredDeviceViewModelFactory: DiscoveredDeviceViewModelFactory,
    private val platformLogger: PlatformLogger,
    private val context: Context,
    private val pairingDiscoveryHelpViewModelFactory: PairingDiscoveryHelpViewModelFactory
): PermissionViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Set by initializeViews; start checks it and throws while it is still false.
     */
    private var areViewsInitialized: Boolean = false
    /**
     * Null until initializeViews runs; every use goes through a safe call, so an unset view
     * silently skips adapter attachment and highlighting.
     */
    private var recyclerView: RecyclerView? = null
    private var discoveredDevicesAdapter: DiscoveredDevicesAdapter? = null
    /**
     * Device waiting for the user's answer in the missing-device dialog; written by
     * DiscoveredDevicesAdapterObserver and read by MissingDeviceDialogObserver, it keeps the last
     * value until replaced.
     */
    private var fittingDevicesInfo: FittingDevicesInfo? = null

    @get: Bindable
    var showFindYourPairInstructions: Boolean = false
        /**
         * The private setter raises notifyPropertyChanged so the bound layout refreshes whenever
         * the observer recomputes the flag.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.showFindYourPairInstructions)
        }

    /**
     * Backing list passed to DiscoveredDevicesAdapter at creation; reloads clear and refill it in
     * place, then call notifyDataSetChanged.
     */
    private val discoveredDeviceViewModels = ArrayList<DiscoveredDeviceViewModel>()
    private val discoveryEventObserver = object : DiscoveryEventObserver {
        // Routes the handle through the buttonPressedDeviceHandleId setter, which performs the
        // blink.
        override fun onHighlightDevicesSet(deviceHandleId: Int) {
            buttonPressedDeviceHandleId = deviceHandleId
        }

        override fun onReloadDiscoveredDevices(discoveredDevices: Collection<FittingDevicesInfo>) {
            discoveredDeviceViewModels.clear()

            for (device in discoveredDevices) {
                // Keeps a device unless its first discovery error is NOT_SUPPORTED_DEVICE; errors
                // after index 0 are not checked, and the isEmpty test guards the [0] access.
                if (device.discoveryErrors.isEmpty() || device.discoveryErrors[0] != DiscoveryError.NOT_SUPPORTED_DEVICE) {
                    val discoveredDeviceViewModel = discoveredDeviceViewModelFactory.createDiscoveredDeviceViewModel(device)
                    discoveredDeviceViewModels.add(discoveredDeviceViewModel)
                }
            }

            discoveredDevicesAdapter?.notifyDataSetChanged()
            // Counts the whole incoming collection, not the filtered list: three devices of which
            // two are unsupported leave one row but still set the flag to true.
            showFindYourPairInstructions = discoveredDevices.size >= 2
        }
    }

    var buttonPressedDeviceHandleId: Int = -1
        // Only highlights the matching device; the value itself is not stored.
        set(value) {
            // Example: with rows for handles 7 and 9, a value of 9 gives index 1; an unknown
            // handle gives -1 and nothing happens.
            val discoveredDeviceViewModelIndex = getDeviceViewModelIndex(value)
            if (discoveredDeviceViewModelIndex == -1) {
                return
            }

            // Uses the list index as the RecyclerView child position; the safe cast yields null
            // for a child that is missing or not a MaterialCardView.
            val discoveredItemView = recyclerView?.getChildAt(discoveredDeviceViewModelIndex) as? MaterialCardView?
            discoveredItemView?.let {
                blinkDiscoveredItem(it)
            }
        }

    private fun blinkDiscoveredItem(discoveredItemView: MaterialCardView) {
        val blinkColor = ContextCompat.getColor(discoveredItemView.context, R.color.card_background_highlighted)
        val standardColor = ContextCompat.getColor(discoveredItemView.context, R.color.card_background_not_highlighted)

        // The highlight colour is applied at once on the calling thread and undone 500 ms later.
        discoveredItemView.setCardBackgroundColor(blinkColor)

        // Waits on a background dispatcher and switches to Main for the reset, since view
        // properties must be changed on the UI thread.
        CoroutineScope(Dispatchers.Default).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                discoveredItemView.setCardBackgroundColor(standardColor)
            }
        }
    }

    fun onHelpButtonClicked(view: View) {
        // Hard cast: a current activity of any other type throws ClassCastException here.
        val onboardingNavigationActivity = activityManager.getCurrentActivity() as OnboardingNavigationActivity
        PairingDiscoveryHelpDialogFragment.newInstance(R.drawable.pressinghibutton, R.string.pairing_discovery_modal2, pairingDiscoveryHelpViewModelFactory).also {
            // The dialog is created regardless but only shown when the activity passes isValid.
            if (onboardingNavigationActivity.isValid()) {
                it.show(onboardingNavigationActivity.supportFragmentManager, "dialogFragment")
            }
        }
    }

    override fun create() {
        super.create()

        // Relies on recyclerView already being set by initializeViews; otherwise the adapter is
        // created but not attached.
        initializeDiscoveredDevicesRecyclerView()
    }

    override fun start() {
        super.start()

        // Fails fast with RuntimeException if initializeViews was never called.
        ensureViewsAreInitialized()
    }

    override fun registerObservers() {
        // Paired with unregisterObservers, which removes this same observer instance.
        pairingWorkflowManager.addDiscoveryObserver(discoveryEventObserver)
    }

    override fun unregisterObservers() {
        pairingWorkflowManager.removeDiscoveryObserver(discoveryEventObserver)
    }

    fun onCloseButtonClicked(view: View) {
        pairingWorkflowManager.onPreviousButtonClick()
    }

    fun initializeViews(binding: PairingDiscoveryFragmentBinding) {
        recyclerView = binding.pairingdiscoveryDiscovereddevicesRecyclerview
        // Turning off change animations stops RecyclerView from cross-fading a row when it is
        // reported as changed.
        recyclerView?.itemAnimator?.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }

        areViewsInitialized = true
    }
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun initializeDiscoveredDevicesRecyclerView() {
        val currentActivity = activityManager.getCurrentActivity()
        // A fresh adapter is built on each create, bound to discoveredDeviceViewModels and to a
        // new DiscoveredDevicesAdapterObserver that receives select clicks.
        val discoveredDevicesAdapterNew =  DiscoveredDevicesAdapter(activityManager, discoveredDeviceViewModels, DiscoveredDevicesAdapterObserver(), platformLogger)
        discoveredDevicesAdapter = discoveredDevicesAdapterNew
        recyclerView?.let {
            it.adapter = discoveredDevicesAdapterNew
            it.layoutManager = LinearLayoutManager(currentActivity)
        }
    }

    /**
     * Linear search returning the index of the first row whose handleId matches, or -1 when none
     * does.
     */
    private fun getDeviceViewModelIndex(deviceHandleId: Int): Int {
        for ((index, discoveredDeviceViewModel) in discoveredDeviceViewModels.withIndex()) {
            if (discoveredDeviceViewModel.fittingDevicesInfo.handleId == deviceHandleId) {
                return index
            }
        }

        return -1
    }

    private fun showMissingDeviceDialog() {
        val title = context.getString(R.string.pairing_missinggdevicedialog_title)
        val message = context.getString(R.string.pairing_missingdevicedialog_message)
        val positiveButtonText=  context.getString(R.string.noconnection_reconnect)
        val negativeButtonText = context.getString(R.string.pairing_missinggdevicedialog_oneside)
        // The positive button uses the reconnect text and the negative button the
        // pairing_missinggdevicedialog_oneside text; MissingDeviceDialogObserver receives the
        // choice.
        MessageBoxDialogFragment.newInstance(message, title, positiveButtonText, negativeButtonText, messageBoxStyleOptions = MessageBoxStyleOptions.WITH_CENTERED_TEXT_ONLY).also { dialog ->
            dialog.dialogObserver = MissingDeviceDialogObserver()

            // Hard cast to AppCompatActivity to reach supportFragmentManager; show runs only when
            // the activity passes isValid.
            val currentActivity = activityManager.getCurrentActivity() as AppCompatActivity
            val fragmentManager = currentActivity.supportFragmentManager

            if (currentActivity.isValid()) {
                dialog?.show(fragmentManager, "MessageBoxDialogFragment")
            }
        }
    }

    private inner class DiscoveredDevicesAdapterObserver: DiscoveredDevicesAdapter.DiscoveredDeviceAdapterObserver {
        /**
         * areAllSidesDetected false defers pairing until the dialog is answered; true pairs the
         * selected device at once.
         */
        override fun onSelectButtonClicked(fittingDevicesInfo: FittingDevicesInfo, areAllSidesDetected: Boolean) {
            if (!areAllSidesDetected) {
                this@PairingDiscoveryViewModel.fittingDevicesInfo = fittingDevicesInfo
                showMissingDeviceDialog()
                return
            }

            // Here fittingDevicesInfo is the non-null parameter, which shadows the property, so
            // the block always runs.
            fittingDevicesInfo?.let {
                pairingWorkflowManager.pair(it)
            }
        }
    }

    private inner class MissingDeviceDialogObserver: MessageBoxDialogFragment.MessageBoxDialogObserver {
        override fun onButtonClicked(button: MessageBoxDialogFragment.MessageBoxButton) {
            // BUTTON_ONE returns to the previous step; any other button pairs the device stored
            // before the dialog opened, and does nothing if none was stored.
            if (button == MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE) {
                pairingWorkflowManager.onPreviousButtonClick()
            }
            else {
                fittingDevicesInfo?.let {
                    pairingWorkflowManager.pair(it)
                }
            }
        }
    }
}
