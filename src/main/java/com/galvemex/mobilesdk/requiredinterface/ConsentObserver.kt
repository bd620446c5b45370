/*
 * Receives the updated list of consents through onConsentChanged.
 */
package com.galvemex.mobilesdk.requiredinterface

interface ConsentObserver {
    fun onConsentChanged(consents: List<Consent>)
}
