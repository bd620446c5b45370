/*
 * Errors the monitoring code reports, each an Exception whose message comes from its constructor
 * or, for InvalidArgument and InvalidRequest, from the wrapped reason.
 */
package com.galvemex.nativemonitoring.common

/**
 * Overriding message makes Throwable.message return this text even though Exception() gets no
 * message.
 */
sealed class MonitoringError(override val message: String) : Exception() {

    class Internal(message: String = "Internal error") :
        MonitoringError(message)

    class NotConnected(
        message: String = "Not connected to the HD. Connect to the HD and try again"
    ) : MonitoringError(message)

    class NotSupported(
        message: String = "Feature is not supported by the HD or the Component"
    ) : MonitoringError(message)

    class InvalidArgument(val reason: InvalidArgumentReason) :
        MonitoringError(reason.message)
    
    class MissingBinauralGroupDevice(
        message: String = "Missing device from a binaural group."
    ) : MonitoringError(message)

    class InvalidRequest(val reason: InvalidRequestReason) : MonitoringError(reason.message)


}
