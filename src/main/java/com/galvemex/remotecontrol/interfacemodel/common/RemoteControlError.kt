package com.galvemex.remotecontrol.interfacemodel.common

/**
 * This is the external error class of Remote Control, to be only used by the external interfaces.
 */
data class RemoteControlError(
    var code: RemoteControlErrorCode?,
    var message: String?
)
