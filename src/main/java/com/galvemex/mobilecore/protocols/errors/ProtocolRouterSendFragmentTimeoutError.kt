/*
 * Router error that is also a TimeoutError; its message gives the timeout in milliseconds, then
 * the fragment's string form.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.utils.TimeoutError

class ProtocolRouterSendFragmentTimeoutError(fragment: UByteArray, timeoutMillis: Long) : ProtocolError(), TimeoutError {
    override val message: String = "Timeout ($timeoutMillis" + "ms) " + "sending fragment \n ${fragment.toString()}"
}
