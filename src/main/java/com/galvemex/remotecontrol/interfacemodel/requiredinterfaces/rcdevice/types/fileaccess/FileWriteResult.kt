package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure

/**
 * The failure of a write, or null if the file was written.
 */
data class FileWriteResult(
    val error: CommunicationFailure?
)
