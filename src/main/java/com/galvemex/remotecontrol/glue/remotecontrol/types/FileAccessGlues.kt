/*
 * Converts interface-model file read and write results into com.galvemex.remotecontrol results.
 * Read data passes through unchanged, a present error goes through toDjinniCommunicationFailure,
 * and a null error stays null.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.types

import com.galvemex.remotecontrol.FileReadResult
import com.galvemex.remotecontrol.FileWriteResult

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileReadResult.toDjinniFileReadResult(): FileReadResult {
    return FileReadResult(data, error?.toDjinniCommunicationFailure())
}

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess.FileWriteResult.toDjinniFileWriteResult(): FileWriteResult {
    return FileWriteResult(error?.toDjinniCommunicationFailure())
}
