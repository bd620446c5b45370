/*
 * Defines the closed set of errors the SDK reports, as plain values rather than throwables, since
 * SMError extends no exception type. Every subclass passes a readable description to the base
 * constructor, built either from its own fields or from the description of the reason it wraps.
 * Generic errors, such as HTTP, network, timeout and cancel errors, carry their own data. The
 * service-specific failures each wrap a reason type from a service package. Of all the subclasses,
 * only RemoteControlFailure lets the caller choose the severity; every other one keeps the default
 * ERROR.
 */
package com.galvemex.mobilesdk.common

import com.galvemex.mobilesdk.common.internal.description
import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.configuration.ConfigurationFailureReason
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateFailureReason
import com.galvemex.mobilesdk.services.health.HealthFailureReason
import com.galvemex.mobilesdk.services.pairing.PairingFailureReason
import com.galvemex.mobilesdk.services.remotecontrol.RemoteControlFailureReason
import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportFailureReason

/**
 * Because the class is sealed, a when over an SMError can be exhaustive without an else branch.
 * The subclasses are ordinary classes, not data classes, so two errors with the same fields are
 * still unequal unless they are the same instance. Callers read the message from description and
 * can use severity to tell hard errors from warnings.
 */
public sealed class SMError(
    public val description: String = "",
    public val severity: SMSeverity = SMSeverity.ERROR,
) {
    /**
     * The name comes from the runtime subclass, so RequestTimedOut prints as
     * RequestTimedOut(description='Request timed out.'). Severity and the subclass fields, such as
     * an HTTP code, appear only as far as the description already contains them.
     */
    override fun toString(): String = "${this::class.java.simpleName}(description='$description')"

    // Generic errors

    /**
     * HTTP networking error.
     */
    public class HttpError(public val code: Int, public val reason: String? = null): SMError("Http error, code: $code reason: $reason")

    /**
     * General networking error.
     */
    public class NetworkError(public val exception: Exception? = null): SMError("Network error $exception")

    /**
     * Internal error.
     */
    public class InternalError(reason: String = "Internal error"): SMError(reason)

    /**
     * Thrown when the object was disposed.
     */
    public class Disposed(message: String = "Object is disposed."): SMError(message)

    /**
     * Request was canceled.
     */
    public class RequestCanceled(message: String = "Request canceled."): SMError(message)

    /**
     * Request timed out.
     */
    public class RequestTimedOut: SMError("Request timed out.")

    /**
     * Multiple errors occurred.
     */
    public class MultipleErrors(public val errors: List<SMError>): SMError(description(errors))

    /**
     * Operation returned null results
     */
    public class OperationReturnedNull(description: String = "Operation returned null results"): SMError(description)

    // Custom errors

    /**
     * @see PairingFailureReason
     */
    public class PairingFailure(public val device: DiscoveredDevice, public val reason: PairingFailureReason): SMError(
        "Device: '$device' failed. Reason: ${reason.description}",
    )

    /**
     * @see ConnectionFailureReason
     */
    public class ConnectionFailure(public val device: Device, public val reason: ConnectionFailureReason): SMError(reason.description)

    /**
     * @see RemoteSupportFailureReason
     */
    public class RemoteSupportFailure(public val reason: RemoteSupportFailureReason): SMError(reason.description)

    /**
     * @see LowBatteryFailure
     */
    public class LowBatteryFailure(public val device: Device): SMError("Device battery low - ${device.serialNumber})")

    /**
     * @see ConfigurationFailureReason
     */
    public class ConfigurationFailure(public val reason: ConfigurationFailureReason): SMError(reason.description)

    /**
     * @see DiscoveryFailureReason
     */
    public class DiscoveryFailure(public val reason: DiscoveryFailureReason): SMError(reason.description)

    /**
     * @see HealthFailureReason
     */
    public class HealthFailure(public val reason: HealthFailureReason): SMError(reason.description)

    /**
     * @see RemoteControlFailureReason
     */
    public class RemoteControlFailure(
        public val reason: RemoteControlFailureReason,
        severity: SMSeverity = SMSeverity.ERROR,
    ): SMError(reason.description, severity)

    /**
     * @see FirmwareUpdateFailureReason
     */
    public class FirmwareUpdateFailure(public val reason: FirmwareUpdateFailureReason): SMError(reason.description)

    /**
     * @see InvalidRequestReason
     */
    public class InvalidRequest(public val reason: InvalidRequestReason): SMError(reason.description)

    /**
     * @see InvalidArgumentReason
     */
    public class InvalidArgument(public val reason: InvalidArgumentReason): SMError(reason.description)
}

/**
 * The description of [SMError.MultipleErrors]: each error's own description, in order.
 */
private fun description(errors: List<SMError>): String =
    "Multiple errors occurred: ${errors.joinToString(separator = "; ") { it.description }}"
