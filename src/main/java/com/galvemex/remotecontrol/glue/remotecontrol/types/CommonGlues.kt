/*
 * Converts the interface-model CommunicationFailure into the com.galvemex.remotecontrol
 * CommunicationFailure by matching each value to the constant of the same name. The file-access
 * and SAM glue files call it as error?.toDjinniCommunicationFailure(), so a null error stays null
 * and never reaches this function.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.types

import com.galvemex.remotecontrol.CommunicationFailure

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.toDjinniCommunicationFailure(): CommunicationFailure {
    // The when has no else branch, so a failure value added to the interface-model type stops this
    // file from compiling until it gets its own branch. It is never mapped to a default at run
    // time. For example, DEVICE_BATTERY_LOW maps to DEVICE_BATTERY_LOW.
    return when (this) {
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.NOT_CONNECTED -> CommunicationFailure.NOT_CONNECTED
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.COMMUNICATION_FAILED -> CommunicationFailure.COMMUNICATION_FAILED
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.DEVICE_BATTERY_LOW -> CommunicationFailure.DEVICE_BATTERY_LOW
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.DEVICE_LOGIC_ERROR -> CommunicationFailure.DEVICE_LOGIC_ERROR
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.INVALID_DEVICELOCK_STATE -> CommunicationFailure.INVALID_DEVICELOCK_STATE
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED -> CommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure.OPERATION_FAILED -> CommunicationFailure.OPERATION_FAILED
    }
}
