package com.galvemex.mobilecore

/**
 * FOTA array element request specification class.
 *
 * These objects encode a single element/entry request for a possibly array FOTA
 * object.
 *
 * @param id The object ID.
 * @param context The array index or just a key, as in date of a log entry.
 */
data class ObjectRequest(
    val id: ObjectId,
    val context: ArrayContext? = null
)
