package com.galvemex.mobilecore

/**
 * Represents a notification that has the data about the object that has changed on the reference side of the device.
 *
 * @property id specifies which object the content belongs to.
 * @property context context in which the object is located on the reference side of the device - see [ArrayContext] docs.
 * @property content object payload received from the reference side of a device.
 */
public data class ObjectNotification(val id: ObjectId, val context: ArrayContext?, val content: ObjectPayload?)
