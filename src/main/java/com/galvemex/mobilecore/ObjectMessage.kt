package com.galvemex.mobilecore

/**
 * Represents a message that wraps read or write access object content to a device.
 *
 * @property objectId specifies which object the content belongs to.
 * @property context context in which the object was read or written - see [ArrayContext] docs.
 * @property content content in terms of bytes that was read or written to a device.
 */
public data class ObjectMessage(val objectId: ObjectId, val context: ArrayContext?, val content: ObjectPayload)
