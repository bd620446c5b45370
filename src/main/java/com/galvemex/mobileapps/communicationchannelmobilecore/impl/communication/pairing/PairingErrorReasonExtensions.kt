/*
 * Maps each core pairing failure reason one-to-one onto the public PairingErrorReason constant
 * with the matching name. PairingError uses it to build the error that callers receive. The when
 * has no else branch, so a new core reason must be mapped here before the code compiles. The input
 * is non-null, so there is no null fallback; Unknown maps to UNKNOWN explicitly.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.PairingErrorReason
import com.galvemex.mobilecore.PairingService

internal fun PairingErrorReason(error: PairingService.PairingFailedReason): PairingErrorReason =
    when (error) {
        PairingService.PairingFailedReason.Aborted -> PairingErrorReason.ABORTED
        PairingService.PairingFailedReason.ConnectionFailed -> PairingErrorReason.CONNECTION_FAILED
        PairingService.PairingFailedReason.OperationTimeout -> PairingErrorReason.OPERATION_TIMEOUT
        PairingService.PairingFailedReason.RemoteNotPairable -> PairingErrorReason.REMOTE_NOT_PAIRABLE
        PairingService.PairingFailedReason.RemotePairingLost -> PairingErrorReason.REMOTE_PAIRING_LOST
        PairingService.PairingFailedReason.DeviceStateTestInProgress -> PairingErrorReason.DEVICE_STATE_TEST_IN_PROGRESS
        PairingService.PairingFailedReason.DeviceHearingSystemTypeCiBimodalHi -> PairingErrorReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
        PairingService.PairingFailedReason.PairingInProgress -> PairingErrorReason.PAIRING_IN_PROGRESS
        PairingService.PairingFailedReason.DiscoveryInProgress -> PairingErrorReason.DISCOVERY_IN_PROGRESS
        PairingService.PairingFailedReason.DiscoveredDeviceInvalid -> PairingErrorReason.DISCOVERED_DEVICE_INVALID
        PairingService.PairingFailedReason.Unknown -> PairingErrorReason.UNKNOWN
    }
