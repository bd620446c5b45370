/*
 * Lists why a request could not be carried out, such as a missing connection or a busy or
 * unsupported operation. Each reason is a sealed subclass whose default message the caller can
 * override.
 */
package com.galvemex.mobilesdk.common

sealed class InvalidRequestReason(val description: String = "") {
    class NotConnected(message: String = "Not connected.") : InvalidRequestReason(message)
    class Unsupported(message: String = "Unsupported.") : InvalidRequestReason(message)
    class UnsupportedForCrosDevice(message: String = "Unsupported for CROS Device") : InvalidRequestReason(message)
    class InvalidState(message: String = "Invalid state.") : InvalidRequestReason(message)
    class OperationInProgress(message: String = "Operation in progress.") : InvalidRequestReason(message)
    class Unavailable(message: String = "Unavailable") : InvalidRequestReason(message)
    class UnsupportedWhileDeviceIsInStreamingProgram(message: String = "Device is in streaming program.") : InvalidRequestReason(message)

    /**
     * Formats as SimpleName(description='...'), so NotConnected() prints
     * NotConnected(description='Not connected.').
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName}(description='$description')"
    }
}
