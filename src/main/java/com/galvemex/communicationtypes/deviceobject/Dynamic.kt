package com.galvemex.communicationtypes.deviceobject

/**
 * The element count is dynamic and has no fixed limitation.
 */
object Dynamic : ItemCountDescriptor() {}
