/*
 * Builds the public PairingError from a serial number and a core failure reason, converting the
 * reason through PairingErrorReason.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.PairingError
import com.galvemex.mobilecore.PairingService

internal fun PairingError(serialNumber: String, error: PairingService.PairingFailedReason): PairingError =
    PairingError(serialNumber, PairingErrorReason(error))
