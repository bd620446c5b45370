package com.galvemex.communicationtypes.deviceobject

/**
 * The element count references an external dimension.
 */
data class Reference(val count: Int, val dimension: String) : ItemCountDescriptor() {}
