/*
 * Error for a notification that is too short, reporting the received byte count and the expected
 * size.
 */
package com.galvemex.mobilecore.device.sam

internal class SamNotifierInvalidSizeError(expectedSize: Int, receivedSize: Int) : SamNotifierError() {
    override val message: String = "Received $receivedSize bytes, but a valid notification has more than $expectedSize"
}
