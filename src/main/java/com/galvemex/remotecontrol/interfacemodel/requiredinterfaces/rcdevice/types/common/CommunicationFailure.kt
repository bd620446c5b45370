package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common

/**
 * Defines the reason of communication failure of a read or write operation.
 */
enum class CommunicationFailure {

    // RCDevice is not connected.
    NOT_CONNECTED,

    // The device returned an invalid response.
    COMMUNICATION_FAILED,

    // The device has no more battery to proceed with the request.
    DEVICE_BATTERY_LOW,

    /**
     * The device reported a logic error while handling the request.
     */
    DEVICE_LOGIC_ERROR,

    // The device has a locked device config and tries to write to it.
    INVALID_DEVICELOCK_STATE,

    /**
     * Access ID checks failed for persistent, volatile or both kinds of access.
     */
    PERSISTENT_ACCESS_ID_CHECK_FAILED,

    VOLATILE_ACCESS_ID_CHECK_FAILED,

    PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED,

    OPERATION_FAILED,
}
