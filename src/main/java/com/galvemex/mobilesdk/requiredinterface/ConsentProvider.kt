/*
 * Exposes the current consents and lets observers register and unregister for changes.
 */
package com.galvemex.mobilesdk.requiredinterface

interface ConsentProvider {
    fun registerConsentObserver(observer: ConsentObserver)
    fun unregisterConsentObserver(observer: ConsentObserver)
    val consents: List<Consent>
}
