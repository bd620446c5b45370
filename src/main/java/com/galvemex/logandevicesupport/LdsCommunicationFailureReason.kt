/*
 * Enumerates communication failure causes; LDSError.CommunicationFailure wraps one and uses the
 * constant's name as its message.
 */
package com.galvemex.logandevicesupport

enum class LdsCommunicationFailureReason {
    NotConnected,
    CommunicationFailed,
    DeviceBatteryLow,
    DeviceLogicError,
    InvalidDeviceLockState,
    PersistentAccessIdCheckFailed,
    VolatileAccessIdCheckFailed,
    PersistentAndVolatileAccessIdCheckFailed,
    OperationFailed,
    DeviceIsCharging
}
