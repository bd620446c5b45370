package com.galvemex.mobilecore.device.connection

/**
 * Connection initialization error cases
 */
public sealed class ConnectionInitilizationError(cause: Throwable? = null) :
    Exception(cause) {

    /**
     * Bad request error
     */
    public sealed class BadRequestError(cause: Throwable? = null) :
        ConnectionInitilizationError(cause)

    /**
     * Bluetooth adapter is disabled
     */
    public class BluetoothAdapterDisabledError(cause: Throwable? = null) :
        ConnectionInitilizationError(cause)

    /**
     * Communication protocol not supported by the peripheral
     */
    public class UnsupportedCommunicationProtocolError(cause: Throwable? = null) :
        ConnectionInitilizationError(cause)

    /**
     * Paired Device has been lost in the OS
     */
    public class LocalPairingLostError : ConnectionInitilizationError() {

        /**
         * Fixed text, since this error carries no cause; it replaces whatever message the
         * Exception base would derive.
         */
        override val message: String = "Paired Device cannot be found in the OS. Removed by an external event"
    }

    /**
     * Error while recovering lost pairing on HD
     */
    public class RecoverPairingFailed(throwable: Throwable) : ConnectionInitilizationError(throwable) {

        /**
         * The wrapped throwable is kept as the cause, so its stack trace stays reachable while
         * this message stays fixed.
         */
        override val message: String = "Recovering the pairing lost on HD failed"
    }

    /**
     * Communication failure
     */
    public class CommunicationFailureError(reason: CommunicationFailureReason) :
        ConnectionInitilizationError(reason)

    /**
     * Connection rejected
     */
    public class RejectedConnectionError(reason: RejectedConnectionReason) :
        ConnectionInitilizationError(reason)

    /**
     * Invalid client id
     */
    public class InvalidClientIdError(clientId: UInt) : BadRequestError() {

        /**
         * Reports the rejected id as an unsigned decimal, matching the accepted ranges named in
         * the text.
         */
        override val message: String =
            "clientId=$clientId is not valid. Only 0 and [65535-4294967295] values are supported"
    }

    /**
     * Missing Permissions
     */
    public class MissingRequiredPermissionsError(missingPermissions: List<String>) :
        ConnectionInitilizationError() {

        /**
         * An empty list still yields an error, with an empty gap in the permission names.
         */
        override val message: String =
            "Required permissions ${missingPermissions.joinToString(", ")} are missing"
    }
}
