/*
 * Models the ways a remote support operation can fail as a closed hierarchy, so a when over it can
 * cover every case. Each case hands a readable text up to the base description, and some also keep
 * the failing value or an optional cause.
 */
package com.galvemex.mobilesdk.services.remotesupport

/**
 * Every subclass passes its own message or fixed text, so none of them relies on the empty
 * default.
 */
public sealed class RemoteSupportFailureReason(public val description: String = "") {

    public class ServerError(message: String) : RemoteSupportFailureReason(message)

    /**
     * The cause defaults to null, so a failure can carry a message alone.
     */
    public class AuthenticationError(message: String, public val exception: Throwable? = null) :
        RemoteSupportFailureReason(message)

    public class AuthorizationError(message: String) :
        RemoteSupportFailureReason(message)

    public class InternalError(message: String, public val exception: Throwable? = null) :
        RemoteSupportFailureReason(message)

    public class InvalidConfiguration(message: String) :
        RemoteSupportFailureReason(message)

    /**
     * Keeps the rejected rid beside the message so callers can show which value failed.
     */
    public class InvalidRid(public val rid: String, message: String) :
        RemoteSupportFailureReason(message)

    @Deprecated(message = "This value is unused and deprecated. Will be removed in one of the next major releases.")
    public class NotAvailable :
        RemoteSupportFailureReason(description = "Remote support not available.")

    @Deprecated(message = "This value is unused and deprecated. Will be removed in one of the next major releases.")
    public class NotConfigured :
        RemoteSupportFailureReason(description = "Remote support not configured on hearing device.")

    @Deprecated(message = "This value is unused and deprecated. Will be removed in one of the next major releases.")
    public class InvalidSubscriptionId(public val subscriptionId: String, message: String) :
        RemoteSupportFailureReason(message)
}
