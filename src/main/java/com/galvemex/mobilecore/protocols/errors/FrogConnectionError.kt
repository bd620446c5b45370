/*
 * Groups the FroG connection failures and turns a received disconnect frame into the matching
 * error. Each concrete subclass sets its own message, and only the version-mismatch case keeps the
 * frame it came from.
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.frog.frames.DisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.GeneralErrorDisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.HostDisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.LackResourcesDisconnectFrame
import com.galvemex.mobilecore.protocols.frog.frames.VersionMismatchDisconnectFrame

sealed class FrogConnectionError(
    cause: Throwable? = null
) : FrogError(cause) {

    companion object {
        fun fromDisconnectFrame(disconnectFrame: DisconnectFrame): FrogConnectionError {
            // The when has no else branch, so it must cover every DisconnectFrame subtype, and a
            // new subtype stops this from compiling until it gets a branch.
            return when (disconnectFrame) {
                is HostDisconnectFrame -> FrogConnectionAbortedByHostError()
                is VersionMismatchDisconnectFrame -> FrogConnectionVersionMismatchError(
                    disconnectFrame
                )
                is LackResourcesDisconnectFrame -> FrogConnectionLackResourcesError()
                is GeneralErrorDisconnectFrame -> FrogConnectionGeneralError()
            }
        }
    }
}
