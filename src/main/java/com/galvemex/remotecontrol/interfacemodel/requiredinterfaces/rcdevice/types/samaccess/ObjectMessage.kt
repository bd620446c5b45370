package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess

/**
 * One object of the SAM layer: its id, the part of it for array objects, and its serialized
 * payload.
 */
class ObjectMessage(
    val objectId: Int,
    val context: ArrayContext?,
    val serializedObjectPayload: ByteArray
)
