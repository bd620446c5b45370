/*
 * Reader error for a response count that differs from the expected count.
 */
package com.galvemex.mobilecore.device.sam

internal class SamReaderUnexpectedNumberOfResponsesError(expectedResponses: Int, receivedResponses: Int) : SamReaderError() {
    override val message: String = "Expecting $expectedResponses but got $receivedResponses"
}
