package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure

/**
 * The failure of a write, or null if the objects were written.
 */
data class WriteObjectsResponse(
    val error: CommunicationFailure?
)
