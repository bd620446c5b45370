/*
 * Reports a received response whose size doesn't match, with a fixed message.
 */
package com.galvemex.mobilecore.protocols.errors

class FrogResponseUnexpectedSizeError : FrogError() {
    override val message = "Error receiving response. The size doesn't match"
}
