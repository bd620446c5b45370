package com.galvemex.nativemonitoring.device

import com.galvemex.communicationtypes.generated.ObjectId

/**
 * Object request to request local values or to be used as object in a response.
 * It provides ID of the object and optional array context.
 * These are used for object orientation and array access.
 *
 * @param id Object identifier. Allows the definition of several concurrent subscriptions on different objects.
 * @param context Array context to allow (un-)packing of objects from/into arrays.
 */
data class ObjectRequest(
    val id: ObjectId,
    val context: ArrayContext? = null,
)
