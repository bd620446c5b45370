/*
 * Protocol error that exposes the unrecognised nullable type ID; the message prints a missing ID
 * as null.
 */
package com.galvemex.mobilecore.protocols.errors

class ProtocolTypeUnknownError(val actual: UByte?) : ProtocolError() {
    override val message: String = "Protocol Type unknown for ID $actual."
}
