/*
 * Collects subscription validation failures into one SamReaderError, with one failure per message
 * line.
 */
package com.galvemex.mobilecore.device.sam

internal class SamNotifierValidationError(val failures: List<Throwable>) : SamReaderError() {
    override val message: String = "Notification subscription validation failed:\n${failures.joinToString("\n")}"
}
