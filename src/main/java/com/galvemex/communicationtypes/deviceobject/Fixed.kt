package com.galvemex.communicationtypes.deviceobject

/**
 * The element count is static and has a fixed size
 */
data class Fixed(val count: Int) : ItemCountDescriptor() {}
