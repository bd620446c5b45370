/*
 * Carries a core failure reason through Result.failure so PairingResult can recover it.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobilecore.PairingService

internal data class PairingFailedException(val reason: PairingService.PairingFailedReason) : Throwable()
