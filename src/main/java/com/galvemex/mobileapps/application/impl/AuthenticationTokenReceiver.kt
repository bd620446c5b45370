/*
 * Adapts a plain Kotlin function to the GetAuthenticationTokenReceiver type, forwarding each
 * received token, possibly null, straight to that function.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.requiredinterface.AuthenticationToken
import com.galvemex.mobileapps.requiredinterface.GetAuthenticationTokenReceiver

private class AuthenticationTokenReceiver(private val callback: (AuthenticationToken?) -> Unit) :
    GetAuthenticationTokenReceiver() {

    override fun receive(result: AuthenticationToken?) {
        callback(result)
    }
}
