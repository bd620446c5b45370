/*
 * Pairs one set of fitting devices and tracks a pairing state for each side. pair registers the
 * observer, sets every side in the set to Pairing, notifies the listener and then calls pairAsync.
 * Each result from the observer replaces one side's state and notifies again with the whole
 * collection. finalizePairing unregisters the observer and clears the state, so later results are
 * dropped. removePreviousPairings does not use this state and posts its outcome to the main
 * thread.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing

import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.util.toLibSide
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.hdpairingservices.PairingStatus
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.RemovePreviousPairingsReceiver
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.workflowengine.services.serviceobservers.PairingServiceObserver

class PairingService(private val pairingService: PairingWorkflowServiceAsync) {

    /**
     * Receives the whole side collection each time, starting with the state where every side is
     * Pairing.
     */
    var onPairingResult: ((SideCollection<DevicePairingState>) -> Unit)? = null
    /**
     * The devices last passed to pair; finalizePairing does not clear it.
     */
    var currentPairingDevices: FittingDevicesInfo? = null
        private set
    /**
     * Null before the first pair and after finalizePairing.
     */
    var currentPairingState: SideCollection<DevicePairingState>? = null
        private set

    private var isObserverRegistered = false

    fun removePreviousPairings(onPairedDevicesRemoved: (Boolean) -> Unit) {
        val removePreviousPairingsReceiver = object : RemovePreviousPairingsReceiver() {
            override fun receive(removedSuccessfully: Boolean) {
                ThreadHelper.postOnMainThread {
                    onPairedDevicesRemoved(removedSuccessfully)
                }
            }
        }
        pairingService.removePreviousPairingsAsync(removePreviousPairingsReceiver)
    }

    fun pair(devicesInfo: FittingDevicesInfo) {
        registerObservers()
        currentPairingDevices = devicesInfo
        // Both sides start null and only sides present in deviceInfos get a Pairing entry, so a
        // one-device set leaves the other side null.
        currentPairingState = SideCollection<DevicePairingState>(
            null,
            null,
        )
        devicesInfo.deviceInfos.forEach { deviceInfo ->
            currentPairingState?.setSideItem(
                deviceInfo.side.toLibSide(),
                DevicePairingState.Pairing(errorCode = PairingErrorCode.NONE)
            )
        }
        // Notifying before pairAsync means the listener sees the Pairing state before any result.
        notifyPairingResult()
        pairingService.pairAsync(devicesInfo)
    }

    fun finalizePairing() {
        unregisterObservers()
        resetPairingState()
    }

    private fun registerObservers() {
        if (!isObserverRegistered) {
            pairingService.registerObserverAsync(pairingServiceObserver)
        }
        isObserverRegistered = true
    }

    private fun unregisterObservers() {
        if (isObserverRegistered) {
            pairingService.unregisterObserverAsync(pairingServiceObserver)
            isObserverRegistered = false
        }
    }

    private fun notifyPairingResult() {
        // Nothing is sent when no pairing is in progress.
        if (currentPairingState == null) {
            return
        }
        onPairingResult?.invoke(currentPairingState!!)
    }

    private fun resetPairingState() {
        currentPairingState = null
    }

    private val pairingServiceObserver = PairingServiceObserver(
        onPairDeviceResultClosure = onPairingResult@{ result ->
            if (result == null) {
                return@onPairingResult
            }
            // An UNAIDED status throws from the observer closure instead of updating any side.
            if (result.status == PairingStatus.UNAIDED) {
                throw Exception("Pairing result with Unaided status returned")
            }

            // Any status other than PAIRING_FAILED is recorded as PairedSuccessfully, with the
            // result's error code.
            val newState = when (result.status) {
                PairingStatus.PAIRING_FAILED -> DevicePairingState.PairingFailed(
                    result.errorCode
                )
                else -> DevicePairingState.PairedSuccessfully(result.errorCode)
            }
            // When currentPairingState is null, for example after finalizePairing, the result is
            // dropped without notifying.
            currentPairingState?.set(
                result.side.toLibSide(),
                newState
            ) ?: return@onPairingResult

            // Example: the left result arrives first, so the listener sees left as
            // PairedSuccessfully while right is still Pairing.
            notifyPairingResult()
        }
    )
}
