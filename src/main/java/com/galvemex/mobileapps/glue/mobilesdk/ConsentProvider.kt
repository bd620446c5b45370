/*
 * Gives the SDK a fixed consent list: the getter returns a one-element list, and observer
 * registration and removal do nothing.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver

class ConsentProvider : com.galvemex.mobilesdk.requiredinterface.ConsentProvider {

    override fun registerConsentObserver(observer: ConsentObserver) {
    }

    override fun unregisterConsentObserver(observer: ConsentObserver) {
    }

    override val consents: List<Consent> get() = listOf(Consent.MYPHONAK_HEALTH)
}
