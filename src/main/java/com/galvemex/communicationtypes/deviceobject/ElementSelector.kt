/*
 * Serializable element count plus a start offset defaulting to zero.
 */
package com.galvemex.communicationtypes.deviceobject

@kotlinx.serialization.Serializable
data class ElementSelector(val count: Int, val offset: Int = 0) {}
