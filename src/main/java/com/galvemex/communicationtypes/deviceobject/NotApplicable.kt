package com.galvemex.communicationtypes.deviceobject

/**
 * Indicates the object is not an array
 */
object NotApplicable : ItemCountDescriptor() {}
