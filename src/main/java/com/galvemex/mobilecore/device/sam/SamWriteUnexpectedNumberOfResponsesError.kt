/*
 * Write error stating how many responses were expected and how many arrived.
 */
package com.galvemex.mobilecore.device.sam

internal class SamWriteUnexpectedNumberOfResponsesError(
    expectedResponses: Int,
    receivedResponses: Int
) : SamWriteError() {
    override val message: String = "Expecting $expectedResponses but got $receivedResponses"
}
