package com.galvemex.firmwareupdate.datalogging.models

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError

/**
 * Environmental information collected live during the update as well as
 * information about the update outcome like update status and errors occurring
 * during the update.
 */
internal sealed interface AnalyticsUpdateContext {
    /**
     * Environmental information of the hearing aids collected during the update.
     */
    val deviceContext: AnalyticsDeviceContext

    /**
     * Environmental information of the smartphone collected during the update.
     */
    val phoneContext: AnalyticsPhoneContext

    /**
     * Error that occurred during the update.
     */
    val error: FirmwareUpdateError?

    /**
     * The firmware update has successfully finished (no update was required or
     * the update has been successfully applied).
     */
    data class Success(
        override val deviceContext: AnalyticsDeviceContext,
        override val phoneContext: AnalyticsPhoneContext
    ) : AnalyticsUpdateContext {
        // Fixed to null so every context can be read through the shared interface; a successful
        // update carries no error, and the adapter writes no error field for it.
        override val error: FirmwareUpdateError? = null
    }

    /**
     * A Recoverable error occurred or the configuration blocked the firmware update.
     */
    data class Failure(
        override val deviceContext: AnalyticsDeviceContext,
        override val phoneContext: AnalyticsPhoneContext,
        override val error: FirmwareUpdateError
    ) : AnalyticsUpdateContext

    /**
     * An unrecoverable error occurred.
     */
    data class Terminate(
        override val deviceContext: AnalyticsDeviceContext,
        override val phoneContext: AnalyticsPhoneContext,
        override val error: FirmwareUpdateError
    ) : AnalyticsUpdateContext

    /**
     * The update was performed outside the firmware-update library.
     *
     * The following cases are handled by this scenario:
     * - The update was successfully applied outside the firmware-update library (e.g., the developer called another API to perform the update).
     * - The update was cancelled outside the firmware-update library (e.g., the developer called another API to cancel the update).
     * - The update was terminated outside the firmware-update library (e.g., the developer called another API to terminate the update
     *   due to an unrecoverable error).
     * - The update failed with a [FirmwareUpdateError]. This error should have been handled, recovered,
     *   and returned as a [Failure] or [Terminate].
     * - The app was terminated in the middle of the firmware update.
     */
    data class Outside(
        override val deviceContext: AnalyticsDeviceContext,
        override val phoneContext: AnalyticsPhoneContext
    ) : AnalyticsUpdateContext {
        /**
         * Always null even when the update failed outside the library, because no error is
         * captured here; unlike Success, the adapter still writes an error key for this case.
         */
        override val error: FirmwareUpdateError? = null
    }
}
