/*
 * Reader error for a response that holds more objects than the expected maximum.
 */
package com.galvemex.mobilecore.device.sam

internal class SamReaderResponseWrongNumberOfObjectsReceivedError(expected: Int, received: Int) : SamReaderError() {
    override val message: String = "Expecting a maximum of $expected objects but got $received objects"
}
