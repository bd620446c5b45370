/*
 * Converts between the SDK's device-object types and the mobile core's object types. Ids become an
 * ObjectId, singular objects are serialized into an ObjectPayload, and incoming notifications are
 * filtered by id and deserialized back into device objects.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.communicationtypes.controller.ByteSerializable
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectPayload

internal fun DeviceObjectId.toObjectId(): ObjectId = ObjectId(this.value)

internal fun SingularDeviceObject.toObjectPayload(): ObjectPayload =
    (this as ByteSerializable).serialize().toByteArray().let(::ObjectPayload)

/**
 * Keeps only notifications whose id matches the given one. A notification whose content or inner
 * content is null is dropped instead of causing a failure.
 */
internal fun List<com.galvemex.mobilecore.ObjectNotification>.getDeviceNotificationObject(id: DeviceObjectId): List<DeviceObject> =
    filter { it.id == id.toObjectId() }
        .mapNotNull {
            val deviceObject = id.deserialize<DeviceObject>(
                it.content?.content?.toTypedArray() ?: return@mapNotNull null,
                it.context.toElementSelector(),
            )
            deviceObject
        }
