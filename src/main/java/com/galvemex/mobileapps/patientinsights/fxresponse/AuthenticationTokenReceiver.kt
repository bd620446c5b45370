/*
 * Adapts a Kotlin lambda to the GetAuthenticationTokenReceiver base type, handing each received
 * token to it.
 */
package com.galvemex.mobileapps.patientinsights.fxresponse

import com.galvemex.mobileapps.requiredinterface.AuthenticationToken
import com.galvemex.mobileapps.requiredinterface.GetAuthenticationTokenReceiver

internal class AuthenticationTokenReceiver(private val callback: (AuthenticationToken?) -> Unit) : GetAuthenticationTokenReceiver() {
    override fun receive(result: AuthenticationToken?) {
        // Null is passed through unchanged, so the callback must handle a missing token itself.
        callback(result)
    }
}
