package com.galvemex.mobilecore

/**
 * FOTA read response class.
 *
 * @param id The object ID.
 * @param context The array index or just a key, as in date of a log entry, or null for scalars.
 * @param content the object's value.
 */
data class ObjectResponse(
    val id: ObjectId,
    val context: ArrayContext?,
    val content: ObjectPayload
)
