package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.common.CommunicationFailure

/**
 * The objects read, in the order of the requests, and the failure if the read did not succeed.
 */
class ReadObjectsResponse(
    val responses: List<ObjectMessage>,
    val error: CommunicationFailure?
)
