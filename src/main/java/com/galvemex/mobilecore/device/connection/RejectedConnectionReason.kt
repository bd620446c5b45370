/*
 * Sealed exception hierarchy of connection rejection reasons; each subclass passes the given
 * Throwable to Exception as its cause, so a when over the subclasses can be exhaustive.
 */
package com.galvemex.mobilecore.device.connection

public sealed class RejectedConnectionReason(throwable: Throwable) : Exception(throwable) {

    public class DisconnectedByHost(throwable: Throwable) : RejectedConnectionReason(throwable)

    public class InternalHIError(throwable: Throwable) : RejectedConnectionReason(throwable)

    public class LackOfResources(throwable: Throwable) : RejectedConnectionReason(throwable)

    public class BimodalDeviceNotAllowed(throwable: Throwable) : RejectedConnectionReason(throwable)

    /**
     * Besides the cause, it also carries the major and minor version numbers.
     */
    public class VersionMismatch(
        val majorVersion: Int,
        val minorVersion: Int,
        origin: Throwable,
    ) : RejectedConnectionReason(origin)
}
