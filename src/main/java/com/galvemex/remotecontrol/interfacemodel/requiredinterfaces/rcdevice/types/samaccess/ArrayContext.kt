package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.samaccess

/**
 * Selects a part of an array object: [count] elements from [startOffset] on.
 */
data class ArrayContext(
    val startOffset: Int,
    val count: Int
)
