/*
 * Router timeout error for a batch of HP requests, also typed as a TimeoutError.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.utils.TimeoutError

class ProtocolRouterSendTimeoutError(requests: List<HpRequest>, timeoutMillis: Long) : ProtocolError(), TimeoutError {
    /**
     * For example, 500 ms and two requests give "Timeout (500ms) sending" followed by each
     * request's toString on its own line.
     */
    override val message: String = "Timeout ($timeoutMillis" + "ms) " + "sending\n ${requests.joinToString("\n") { it.toString() }}"
}
