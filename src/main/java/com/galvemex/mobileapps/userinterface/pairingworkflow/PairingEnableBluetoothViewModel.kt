/*
 * Drives the pairing step that switches Bluetooth on. The step moves through a three-state
 * BluetoothStatus: INACTIVE, then ACTIVATING after the button press, then ACTIVATED or back to
 * INACTIVE when the async enable result arrives. The bindable getters read that status, and
 * updateViews re-notifies data binding after each change. initializeViews must run before start,
 * which then registers the demo and adapter observers; stop unregisters them. The demo option
 * enables demo mode and finishes the workflow.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.app.Activity
import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.view.View
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterEnableAdapterObserver
import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterServiceAsync
import com.galvemex.mobileapps.hdpairingservices.PairingError
import com.galvemex.mobileapps.hdpairingservicesfactories.ServiceFactory
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowStep
import com.galvemex.mobileapps.hdpairinguserinterfacefactories.PairingWorkflowFactory
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablebluetoothFragmentBinding

class PairingEnableBluetoothViewModel(pairingWorkflowFactory: PairingWorkflowFactory,
                                      serviceFactory: ServiceFactory,
                                      demoService: DemoService,
                                      activityManager: ActivityManager) : PairingViewModelBase(pairingWorkflowFactory) {

    /**
     * Set only by initializeViews; start throws while it is still false.
     */
    private var areViewsInitialized = false
    private val demoService: DemoService
    private val activityManager: ActivityManager
    private val bluetoothAdapterService: BluetoothAdapterServiceAsync
    private val bluetoothAdapterObserver: BluetoothAdapterObserver
    private var demoServiceObserver: DemoServiceObserver
    /**
     * Stays null until initializeViews, and the enable-result callback dereferences it with !!.
     */
    private var spinnerControl: SpinnerControl? = null
    private var bluetoothStatus: BluetoothStatus
    /**
     * Mirrors whether demo mode may be enabled. The demo observer sets it, and it reads false when
     * the observer delivers a null execute state.
     */
    var canExecuteSetDemoIsEnabled: ObservableBoolean

    enum class BluetoothStatus {
        INACTIVE,
        ACTIVATING,
        ACTIVATED
    }

    override val stepEnum: PairingWorkflowStep get() = PairingWorkflowStep.PAIRING_ENABLE_BLUETOOTH

    init {
        this.demoService = demoService
        this.activityManager = activityManager
        bluetoothAdapterService = serviceFactory.bluetoothAdapterServiceAsyncSingleton
        bluetoothAdapterObserver = BluetoothAdapterObserver()
        // The lambda reads canExecuteSetDemoIsEnabled only when it is called. It is first called
        // after start registers it, by which time the field has been assigned further down in this
        // block.
        demoServiceObserver = DemoServiceObserver { _, setEnabledCanExecute -> canExecuteSetDemoIsEnabled.set(setEnabledCanExecute?.canEnable ?: false) }
        bluetoothStatus = BluetoothStatus.INACTIVE
        canExecuteSetDemoIsEnabled = ObservableBoolean(false)
    }

    override fun start() {
        super.start()
        // Checked before registering, so a missing initializeViews call fails fast instead of
        // leaving observers registered.
        ensureViewsAreInitialized()
        registerObservers()
        // Every start returns the screen to the initial state: the enable button is visible, the
        // spinner is hidden and Continue is disabled.
        bluetoothStatus = BluetoothStatus.INACTIVE
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    @Bindable
    fun getSpinnerStatusDescription(): String {
        val currentActivity: Activity = activityManager.currentActivity
        val context = currentActivity.baseContext

        return when (bluetoothStatus) {
            BluetoothStatus.ACTIVATING -> context.getString(R.string.pairing_enablebluetooth_activating)
            BluetoothStatus.ACTIVATED -> context.getString(R.string.pairing_enablebluetooth_activeted)
            else -> ""
        }
    }

    @Bindable
    fun isSpinnerVisible(): Boolean {
        return bluetoothStatus != BluetoothStatus.INACTIVE
    }

    @Bindable
    fun isContinueButtonEnabled(): Boolean {
        return bluetoothStatus == BluetoothStatus.ACTIVATED
    }

    @Bindable
    fun isEnableBluetoothButtonVisible(): Boolean {
        return bluetoothStatus == BluetoothStatus.INACTIVE
    }

    /**
     * INACTIVE becomes ACTIVATING before the request, so after updateViews the spinner shows, the
     * enable button hides and Continue stays disabled.
     */
    fun onActiveBluetoothButtonClicked(view: View) {
        bluetoothStatus = BluetoothStatus.ACTIVATING
        updateViews()

        // A new EnableAdapterObserver is created for each click, and the result arrives through it
        // rather than through bluetoothAdapterObserver.
        bluetoothAdapterService.enableAdapterAsync(EnableAdapterObserver())
    }

    fun onContinueButtonClicked(view: View) {
        pairingWorkflowService.moveToNextStepAsync()
    }

    fun onUseDemoButtonClicked(view: View) {
        // Demo mode is requested before the workflow is finished; both calls are async, and
        // neither waits on the other.
        demoService.setIsEnabledAsync(true)
        pairingWorkflowService.finishWorkflowAsync()
    }

    fun initializeViews(binding: PairingEnablebluetoothFragmentBinding) {
        spinnerControl = binding.pairingBluetoothSpinner
        areViewsInitialized = true
    }

    @Bindable
    fun getAnimationResourceID(): Int {
        return R.raw.btoff_animation
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
        bluetoothAdapterService.registerObserverAsync(bluetoothAdapterObserver)
    }

    private fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
        bluetoothAdapterService.unregisterObserverAsync(bluetoothAdapterObserver)
    }

    // Notifies the data-binding ids of the bindable view properties
    private fun updateViews() {
        notifyPropertyChanged(130)
        notifyPropertyChanged(20)
        notifyPropertyChanged(129)
        notifyPropertyChanged(25)
    }

    inner class BluetoothAdapterObserver : com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterObserver() {

        /**
         * Both callbacks are empty, so adapter state changes and errors never alter
         * bluetoothStatus.
         */
        override fun stateChanged(stateEnabled: Boolean) {}
        override fun onError(pairingError: PairingError?) {}
    }

    inner class EnableAdapterObserver : BluetoothAdapterEnableAdapterObserver() {

        override fun onEnableAdapterResult(enableAdapterResult: Boolean) {
            // The spinner and the status are updated inside the posted Runnable, not directly on
            // the callback's thread.
            ThreadHelper.postOnMainThread(Runnable {
                // A true result gives spinner status 1 and ACTIVATED, which enables Continue. A
                // false result gives status 2 and INACTIVE, which shows the enable button again.
                // This line throws if initializeViews was never called.
                spinnerControl!!.setStatus(if (enableAdapterResult) 1 else 2)

                bluetoothStatus = if (enableAdapterResult) BluetoothStatus.ACTIVATED else BluetoothStatus.INACTIVE
                updateViews()
            })
        }
    }
}
