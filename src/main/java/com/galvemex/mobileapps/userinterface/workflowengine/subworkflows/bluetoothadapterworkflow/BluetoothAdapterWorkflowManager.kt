/*
 * Runs the step that asks the user to turn on the Bluetooth adapter. canStart offers it only when
 * the adapter is off and the workflow service reports no paired devices. start stores the finish
 * and previous callbacks, then shows the ENABLE_BLUETOOTH_ADAPTER screen with no delay, in the
 * direction the caller passed. The step does not listen for adapter changes; it checks the adapter
 * again when next is pressed.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow

import android.bluetooth.BluetoothManager
import android.content.Context
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService

class BluetoothAdapterWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    private val workflowService: WorkflowService,
    private val context: Context
) : SubWorkflowManagerBase(screenController) {

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        resetWorkflow()
        updateScreen(0, initialNavigationDirection)
    }

    override fun canStart(): Boolean {
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Both conditions must hold. If devices are already paired, the step is skipped even while
        // Bluetooth is off.
        return (!bluetoothManager.adapter.isEnabled &&
                !workflowService.hasPairedDevices)
    }

    override fun resetWorkflow() {
    }

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(
            WorkflowScreen.ENABLE_BLUETOOTH_ADAPTER,
            delayInSeconds,
            navigationDirection
        )
    }

    fun onPreviousButtonClick() {
        // Hands control back through the previous-workflow callback stored in start.
        showPreviousWorkflow()
    }

    fun onNextButtonClick() {
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

        // Read fresh on every press, so enabling Bluetooth after the screen appeared is picked up
        // here.
        val adapterEnabled = bluetoothManager.adapter.isEnabled
        // If the adapter is still off, the press does nothing and the screen stays, so the user
        // can enable Bluetooth and press again.
        if (adapterEnabled) {
            finish()
        }
    }
}
