/*
 * Reader error for a Void-typed object whose response payload is not empty.
 */
package com.galvemex.mobilecore.device.sam

internal class SamReaderResponseWrongVoidDataSizeReceivedError(bytesReceived: Int) : SamReaderError() {
    override val message: String = "Expecting an empty payload for Void types, but got $bytesReceived bytes"
}
