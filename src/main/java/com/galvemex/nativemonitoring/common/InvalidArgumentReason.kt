/*
 * Reasons an argument is rejected, each holding the message text that
 * MonitoringError.InvalidArgument passes on.
 */
package com.galvemex.nativemonitoring.common

sealed class InvalidArgumentReason(val message: String = "Invalid argument reason") {

    class OutOfRange(message: String = "Out of range argument") : InvalidArgumentReason(message)
    class InvalidDevice(message: String = "Invalid device") : InvalidArgumentReason(message)

}
