package com.galvemex.nativemonitoring.device

import com.galvemex.communicationtypes.generated.ObjectId

/**
 * Object message for response correlation.
 * It provides ID of the object, optional array context and payload.
 * These are used for object orientation and array access.
 *
 * @param id Object identifier. Allows the definition of several concurrent subscriptions on different objects.
 * @param context Array context to allow (un-)packing of objects from/into arrays.
 * @param content Object content as byte array.
 */
data class ObjectMessage(
    val id: ObjectId,
    val context: ArrayContext?,
    val content: ObjectPayload,
)
