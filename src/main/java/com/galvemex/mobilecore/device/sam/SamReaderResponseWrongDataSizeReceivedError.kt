/*
 * Reader error for a response length that is not a multiple of the object size, for example 10
 * bytes for 4-byte objects.
 */
package com.galvemex.mobilecore.device.sam

internal class SamReaderResponseWrongDataSizeReceivedError(expectedMultiple: Int, received: Int) : SamReaderError() {
    override val message: String =
        "Expecting data length to be a multiple of the size of an object($expectedMultiple), but got $received size"
}
