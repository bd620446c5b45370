/*
 * Names why a communication with a device failed; Device.RssiResult carries one of these when
 * reading the RSSI fails.
 */
package com.galvemex.mobilecore

/**
 * The reason why a communication failed.
 */
enum class CommunicationFailureReason
{
    NotConnected,
    CommunicationFailed,
    DeviceBatteryLow,
    DeviceLogicError,
    InvalidDeviceLockState,
    PersistentAccessIdCheckFailed,
    VolatileAccessIdCheckFailed,
    PersistentAndVolatileAccessIdCheckFailed,
    OperationFailed
}
