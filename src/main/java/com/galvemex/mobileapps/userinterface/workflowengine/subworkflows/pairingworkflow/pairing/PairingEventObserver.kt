/*
 * Receives the pairing states of all sides together in one side collection.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing

import com.galvemex.audiologicalcore.SideCollection

interface PairingEventObserver {
    fun onPairingResult(pairingState: SideCollection<DevicePairingState>)
}
