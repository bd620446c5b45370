package com.galvemex.mobilecore

/**
 * Identifier of a device object, as the older stack's object readers, writers and notifiers name
 * it. The bridge carries ids as Short; callers narrow [id] when they hand it over.
 */
data class ObjectId(val id: Int)
