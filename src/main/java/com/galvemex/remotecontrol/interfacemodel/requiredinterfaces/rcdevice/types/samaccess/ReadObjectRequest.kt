package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess

/**
 * Asks for the object [objectId], or for the part [context] of it if it is an array object.
 */
data class ReadObjectRequest(
    val objectId: Int,
    val context: ArrayContext?
)
