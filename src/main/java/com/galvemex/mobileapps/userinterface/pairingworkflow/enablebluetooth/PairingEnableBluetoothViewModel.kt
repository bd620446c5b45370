/*
 * Tracks whether Bluetooth is on for the pairing screen as a BluetoothAdapterStatus and drives the
 * continue flow from it. When the status is activated, continue moves on through the adapter
 * workflow manager. Otherwise it sets the status to activating and either runs the launcher given
 * by initializeViews or, if the adapter is already on, calls onBluetoothEnabled(true) directly.
 * Both paths end in onBluetoothEnabled, which parses the boolean into the new status and notifies
 * the bindings. A separate demo-service observer, added and removed through registerObservers and
 * unregisterObservers, keeps canExecuteSetDemoIsEnabled up to date.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterStatus
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterStatusParser
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager

class PairingEnableBluetoothViewModel(private val bluetoothAdapterWorkflowManager: BluetoothAdapterWorkflowManager,
                                      private val demoService: DemoService,
                                      private val context: Context,
                                      private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase) : PermissionViewModelBase(),
    EmptyPermissionProvider {

    /**
     * This is set only by initializeViews; reaching the launcher call before that throws, because
     * the property is lateinit.
     */
    private lateinit var bluetoothRequestLauncher: () -> Unit

    /**
     * A null execute value counts as not enableable, so the flag drops to false instead of keeping
     * its last value.
     */
    private val demoServiceObserver: DemoServiceObserver = DemoServiceObserver(fun(_, execute) {
        canExecuteSetDemoIsEnabled.set(execute != null && execute.canEnable)
    })
    private var bluetoothStatus: BluetoothAdapterStatus = BluetoothAdapterStatus.INACTIVE
    /**
     * Stays false until the demo-service observer first reports.
     */
    var canExecuteSetDemoIsEnabled = ObservableBoolean(false)

    override fun start() {
        super.start()

        // Resetting on each start keeps a status from an earlier run from letting continue skip
        // the enable request.
        bluetoothStatus = BluetoothAdapterStatus.INACTIVE
    }

    override fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
    }

    override fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
    }

    @Bindable
    fun isActivated(): Boolean {
        return bluetoothStatus == BluetoothAdapterStatus.ACTIVATED
    }

    fun onContinueButtonClicked() {
        // Any other status, including ACTIVATING, starts a new enable request.
        if (bluetoothStatus == BluetoothAdapterStatus.ACTIVATED) {
            bluetoothAdapterWorkflowManager.onNextButtonClick()
        } else {
            requestEnableBluetooth()
        }
    }

    fun onUseDemoButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onboardingWorkflowManagerBase.useDemoMode()
    }

    private fun requestEnableBluetooth() {
        // ACTIVATING is set before the adapter check; when the adapter is already on no result
        // arrives, so the status is set to activated directly.
        bluetoothStatus = BluetoothAdapterStatus.ACTIVATING
        updateViews()
        val bluetoothManager: BluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        if (!bluetoothManager.adapter.isEnabled) {
            bluetoothRequestLauncher()
        } else {
            onBluetoothEnabled(true)
        }
    }

    fun onBluetoothEnabled(enabled: Boolean) {
        // For example, a cancelled system dialog gives a result code other than RESULT_OK, which
        // the fragment passes here as false.
        bluetoothStatus = BluetoothAdapterStatusParser.toBluetoothAdapterStatus(enabled)
        updateViews()
    }

    private fun updateViews() {
        // Generated data binding ids of the bound properties
        notifyPropertyChanged(2)
        notifyPropertyChanged(146)
    }

    fun initializeViews(launchPermissionRequest: () -> Unit) {
        // The lambda is stored and not run here; it runs only when the adapter is found disabled.
        bluetoothRequestLauncher = launchPermissionRequest
    }
}
