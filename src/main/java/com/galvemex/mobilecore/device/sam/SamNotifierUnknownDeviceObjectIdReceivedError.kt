/*
 * Error for received id bytes that match no known object; the lower byte prints first.
 */
package com.galvemex.mobilecore.device.sam

internal class SamNotifierUnknownDeviceObjectIdReceivedError(lowerByte: UByte, upperByte: UByte) : SamNotifierError() {
    override val message: String = "Unknown object ID received [$lowerByte, $upperByte]"
}
