/*
 * Turns pairing-service events into three optional closures: one for history changes, one for a
 * pair-device result and one for removal of previous pairings. Each override posts to the main
 * thread before invoking its closure, so closures run in main-thread order. A null closure makes
 * that event a no-op.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services.serviceobservers

import com.galvemex.mobileapps.hdpairingservices.PairingHistory
import com.galvemex.mobileapps.hdpairingservices.PairingResult
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class PairingServiceObserver(
    private val pairingHistoryChangedClosure: ((pairingHistory: PairingHistory) -> Unit)? = null,
    private val onPairDeviceResultClosure: ((pairingResult: PairingResult) -> Unit)? = null,
    private val previousPairingsRemovedClosure: (() -> Unit)? = null
) : com.galvemex.mobileapps.hdpairingservices.PairingServiceObserver() {

    override fun pairingHistoryChanged(pairingHistory: PairingHistory) {
        ThreadHelper.postOnMainThread {
            pairingHistoryChangedClosure?.invoke(pairingHistory)
        }
    }

    override fun onPairDeviceResult(pairingResult: PairingResult) {
        ThreadHelper.postOnMainThread {
            onPairDeviceResultClosure?.invoke(pairingResult)
        }
    }

    /**
     * This event carries no payload; the closure only learns that the removal happened.
     */
    override fun previousPairingsRemoved() {
        ThreadHelper.postOnMainThread {
            previousPairingsRemovedClosure?.invoke()
        }
    }
}
