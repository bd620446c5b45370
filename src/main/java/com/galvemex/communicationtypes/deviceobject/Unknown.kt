package com.galvemex.communicationtypes.deviceobject

/**
 * Indicates that the array size is unknown.
 */
object Unknown : ItemCountDescriptor() {}
