package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.fileaccess

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure

/**
 * The bytes of the file read, and the failure if the read did not succeed.
 */
class FileReadResult(
    val data: ByteArray,
    val error: CommunicationFailure?
)
