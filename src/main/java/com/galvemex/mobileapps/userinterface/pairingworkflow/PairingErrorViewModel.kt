/*
 * Shows the translated error for a failed hearing-device pairing and lets the user retry. An
 * anonymous PairingEventObserver is attached to and detached from PairingWorkflowManager by
 * registerObservers and unregisterObservers. While attached, every pairing result is scanned per
 * side, and the error code of a failed side is kept in pairingError. The bindable message property
 * translates that code on each read. The retry handler hands control back to the manager's
 * next-button step, and the permission list comes from BluetoothConnectRequestProvider.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver

class PairingErrorViewModel(private val pairingWorkflowManager: PairingWorkflowManager,
                            private val platformLogger: PlatformLogger,
                            private val translationManager: TranslationManager) : PermissionViewModelBase(),
    BluetoothConnectRequestProvider {

    /**
     * Null until a PairingFailed state arrives. A later result with no failed side leaves the
     * previous code in place, because nothing resets it.
     */
    private var pairingError: PairingErrorCode? = null

    /**
     * super<BluetoothConnectRequestProvider> names the interface's own implementation explicitly,
     * so the Bluetooth-connect permission list is used.
     */
    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() = super<BluetoothConnectRequestProvider>.permissionList

    private val pairingEventObserver = object : PairingEventObserver {
        override fun onPairingResult(pairingState: SideCollection<DevicePairingState>) {
            platformLogger.log(LogLevel.DEBUGGING, "PairingErrorViewModel::onPairingResult()")
            // Sides are visited in Side.values() order. If more than one side failed, the code
            // from the side visited last overwrites the earlier one and is the code shown.
            for (side in Side.values()) {
                when (val pairingStateItem = pairingState.getSideItem(side)) {
                    is DevicePairingState.PairingFailed -> {
                        pairingError = pairingStateItem.errorCode
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun registerObservers() {
        pairingWorkflowManager.addPairingObserver(pairingEventObserver)
    }

    override fun unregisterObservers() {
        pairingWorkflowManager.removePairingObserver(pairingEventObserver)
    }

    /**
     * While no failure has been recorded this is an empty string. Otherwise TranslationManager
     * turns the stored code into display text.
     */
    @get:Bindable
    val message: String
        get() = pairingError?.let {
            translationManager.translate(it)
        } ?: ""

     /**
      * The view argument is unused and only fits the click-handler signature. Retrying is done by
      * advancing the workflow through the manager's next-button handling.
      */
     fun onRetryButtonClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        pairingWorkflowManager.onNextButtonClick()
    }

}
