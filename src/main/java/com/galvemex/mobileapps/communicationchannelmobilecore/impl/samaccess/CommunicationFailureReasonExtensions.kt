/*
 * Maps each failure reason reported by the core library onto the bridge enum that the common layer
 * sees, one named reason to one bridge constant.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureReasonBridge
import com.galvemex.mobilecore.CommunicationFailureReason

/**
 * Accepts a nullable reason. Null, and any core reason not listed in the branches below, falls to
 * the else branch and becomes UNKNOWN, so a bridge value is always returned. A core reason added
 * later without its own branch here is therefore reported as UNKNOWN rather than failing to
 * compile.
 */
internal fun CommunicationFailureReasonBridge(from: CommunicationFailureReason?): CommunicationFailureReasonBridge = when(from) {
    CommunicationFailureReason.NotConnected -> CommunicationFailureReasonBridge.NOT_CONNECTED
    CommunicationFailureReason.CommunicationFailed -> CommunicationFailureReasonBridge.COMMUNICATION_FAILED
    CommunicationFailureReason.DeviceBatteryLow -> CommunicationFailureReasonBridge.DEVICE_BATTERY_LOW
    CommunicationFailureReason.DeviceLogicError -> CommunicationFailureReasonBridge.DEVICE_LOGIC_ERROR
    CommunicationFailureReason.InvalidDeviceLockState -> CommunicationFailureReasonBridge.INVALID_DEVICE_LOCK_STATE
    CommunicationFailureReason.PersistentAccessIdCheckFailed -> CommunicationFailureReasonBridge.PERSISTENT_ACCESS_ID_CHECK_FAILED
    CommunicationFailureReason.VolatileAccessIdCheckFailed -> CommunicationFailureReasonBridge.VOLATILE_ACCESS_ID_CHECK_FAILED
    CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed -> CommunicationFailureReasonBridge.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED
    CommunicationFailureReason.OperationFailed -> CommunicationFailureReasonBridge.OPERATION_FAILED
    else -> CommunicationFailureReasonBridge.UNKNOWN
}
