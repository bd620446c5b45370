/*
 * Builds PairingResult values that hold either an error or a handle, with the other left null.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.PairingError
import com.galvemex.mobileapps.communicationchannelmobilecore.PairingErrorReason
import com.galvemex.mobileapps.communicationchannelmobilecore.PairingResult
import com.galvemex.mobilecore.PairingService

internal fun PairingResult(handle: ByteArray): PairingResult =
    PairingResult(null, PairedDeviceHandleBridge(handle))

/**
 * serialNumber defaults to an empty string for failures raised before any device is looked up.
 */
internal fun PairingResult(error: PairingService.PairingFailedReason, serialNumber: String = ""): PairingResult =
    PairingResult(PairingError(serialNumber, error), null)

/**
 * Only a PairingFailedException keeps its specific reason; any other Throwable is reported as
 * UNKNOWN.
 */
internal fun PairingResult(error: Throwable, serialNumber: String): PairingResult =
    if (error is PairingFailedException) {
        PairingResult(PairingError(serialNumber, error.reason), null)
    } else {
        PairingResult(PairingError(serialNumber, PairingErrorReason.UNKNOWN), null)
    }
