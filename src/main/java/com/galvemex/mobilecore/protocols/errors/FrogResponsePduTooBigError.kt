/*
 * Reports a received response whose size is too big for FroG.
 */
package com.galvemex.mobilecore.protocols.errors

internal class FrogResponsePduTooBigError(size: Int) : FrogError() {
    override val message = "Error receiving response. Size is too big for FroG ($size)"
}
