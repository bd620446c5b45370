/*
 * Converts values between the LDS layer, the mobilecore layer, the native device-object types and
 * the SDK's public types, with stateless extension functions only. LDS read and write requests
 * become either mobilecore ObjectRequest/ObjectMessage values or native
 * SamReadRequest/SamWriteRequest values. Responses and notifications from either side come back as
 * LDS SamObjectResponse and LoganObjectNotification. Devices, connection states, failure reasons
 * and streaming sources are mapped case by case, and LDS errors and results are folded into
 * SMError and AsyncResult for SDK callers. Input that cannot be mapped raises
 * IllegalArgumentException or SMException instead of producing null.
 */
package com.galvemex.mobilesdk.lds

import com.galvemex.communicationtypes.controller.ByteSerializable
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.isArray
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.LdsCommunicationFailureReason
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.ProductId
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification
import com.galvemex.logandevicesupport.features.model.FittingIdObject
import com.galvemex.logandevicesupport.features.model.programService.RogerType
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.samobjectutils.LDSArrayContext
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide
import com.galvemex.mobilecore.device.sam.ArraySamReadRequest
import com.galvemex.mobilecore.device.sam.ArraySamWriteRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SamWriteRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamWriteRequest
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.RemoteControlFailureReason
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType

/**
 * Builds a mobilecore read request from an LDS read request by wrapping the raw object id in
 * ObjectId; a missing LDS array context stays null instead of becoming an empty ArrayContext.
 */
internal fun SamReadObjectRequest.toMc(): ObjectRequest {
    return ObjectRequest(
        id = ObjectId(id = this.objectId),
        context = this.objectContext?.toMc()
    )
}

/**
 * The message id is taken from the device object itself, not from a separate field, so it always
 * matches the serialized payload. The cast to ByteSerializable throws ClassCastException for an
 * object that does not implement it.
 */
internal fun SamWriteObjectRequest.toMcMessage(): ObjectMessage {
    return ObjectMessage(
        objectId = ObjectId(this.deviceObjects.id.value),
        context = this.context?.toMc(),
        content = ObjectPayload(content = (this.deviceObjects as ByteSerializable).serialize().toByteArray())
    )
}

/**
 * LDSArrayContext and ArrayContext carry the same offset and count, so this function and
 * ArrayContext.toLds are inverses; for example, offset 4 with count 10 round-trips unchanged.
 */
internal fun LDSArrayContext.toMc(): ArrayContext {
    return ArrayContext(offset = this.offset, count = this.count)
}

internal fun ArrayContext.toLds(): LDSArrayContext {
    return LDSArrayContext(offset = this.offset, count = this.count)
}

/**
 * Copies the mobilecore byte payload into a List for the LDS response; the context is null
 * whenever the response has no array context.
 */
fun ObjectResponse.toLds(): SamObjectResponse {
    return SamObjectResponse(
        objectId = this.id.id,
        objectContext = this.context?.toLds(),
        payload = this.content.content.toList()
    )
}

/**
 * Works like the response conversion, except that the payload itself may be absent here: a
 * notification without content yields content = null rather than an empty list.
 */
fun ObjectNotification.toLds(): LoganObjectNotification {
    return LoganObjectNotification(
        id = this.id.id,
        context = this.context?.toLds(),
        content = this.content?.content?.toList()
    )
}

/**
 * Only HDSide.Left maps to Side.LEFT; every other fitting side value becomes Side.RIGHT. A null
 * baseProductId stays null instead of being parsed.
 */
fun Device.toLds(): LDSDevice {
    return LDSDevice(
        bluetoothName = this.bluetoothName,
        productId = ProductId.fromString(this.descriptor.productId),
        baseProductId = this.descriptor.baseProductId?.let { ProductId.fromString(it) },
        deviceLabel = this.descriptor.deviceLabel,
        serialNumber = this.descriptor.serialNumber,
        samMajorVersion = this.descriptor.samMajorVersion,
        samMinorVersion = this.descriptor.samMinorVersion,
        side = if (this.descriptor.fittingSide == HDSide.Left) Side.LEFT else Side.RIGHT
    )
}

/**
 * The descriptor value is read once, so every field below comes from the same snapshot. A null
 * Bluetooth name becomes an empty string, and a missing samVersion yields -1 for both the major
 * and the minor version.
 */
fun com.galvemex.mobilecore.device.Device.toLds(): LDSDevice {
    val descriptor = this.deviceDescriptor.value
    return LDSDevice(
        bluetoothName = this.bluetoothName.value?.toString().orEmpty(),
        productId = ProductId.fromString(descriptor.productId.toString()),
        baseProductId = ProductId.fromString(descriptor.baseProductId.toString()),
        deviceLabel = descriptor.deviceLabel.toString(),
        serialNumber = descriptor.serialNumber.toString(),
        samMajorVersion = descriptor.samVersion?.major ?: -1,
        samMinorVersion = descriptor.samVersion?.minor ?: -1,
        side = when (descriptor.fittingSide) {
            FittingSide.LEFT -> Side.LEFT
            FittingSide.RIGHT -> Side.RIGHT
        }
    )
}

/**
 * Prefers the mobilecore device and falls back to the native device. SMException with an
 * InternalError is thrown only when both are null, so callers never receive a null LDSDevice.
 */
fun PairedDevice.toLds(): LDSDevice {
    return this.mcDevice?.toLds()
        ?: this.nativeDevice?.toLds()
        ?: throw SMException(SMError.InternalError("Could not create LDSDevice, `mobileCore` is null"))
}

/**
 * Maps each mobilecore reason to the LDS reason of the same name. Because this is a when
 * expression without an else branch, a reason added to CommunicationFailureReason stops
 * compilation here until it is mapped.
 */
internal fun CommunicationFailureReason.toLds(): LdsCommunicationFailureReason {
    return when (this) {
        CommunicationFailureReason.NotConnected -> LdsCommunicationFailureReason.NotConnected
        CommunicationFailureReason.CommunicationFailed -> LdsCommunicationFailureReason.CommunicationFailed
        CommunicationFailureReason.DeviceBatteryLow -> LdsCommunicationFailureReason.DeviceBatteryLow
        CommunicationFailureReason.DeviceLogicError -> LdsCommunicationFailureReason.DeviceLogicError
        CommunicationFailureReason.InvalidDeviceLockState -> LdsCommunicationFailureReason.InvalidDeviceLockState
        CommunicationFailureReason.PersistentAccessIdCheckFailed -> LdsCommunicationFailureReason.PersistentAccessIdCheckFailed
        CommunicationFailureReason.VolatileAccessIdCheckFailed -> LdsCommunicationFailureReason.VolatileAccessIdCheckFailed
        CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed -> LdsCommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed
        CommunicationFailureReason.OperationFailed -> LdsCommunicationFailureReason.OperationFailed
    }
}

/**
 * Collapses the SDK connection state into two LDS values. Only Connected becomes CONNECTED, while
 * Connecting, Disconnecting and every Disconnected instance report DISCONNECTED. Disconnected is
 * matched with is because it is a type rather than a single object.
 */
internal fun com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState.toLds(): DeviceConnectionState {
    return when (this) {
        com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState.Connected -> DeviceConnectionState.CONNECTED
        com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState.Connecting -> DeviceConnectionState.DISCONNECTED
        is com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState.Disconnected -> DeviceConnectionState.DISCONNECTED
        com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState.Disconnecting -> DeviceConnectionState.DISCONNECTED
    }
}

/**
 * The LDS Roger sources map onto the SDK's suffixed names: ROGER_ADULT becomes ROGER_ADULT_03 and
 * ROGER_SCHOOL becomes ROGER_SCHOOL_02. These are the same targets RogerType.toSdk uses, so both
 * paths report one value for the same kind of source.
 */
fun com.galvemex.logandevicesupport.features.model.programService.StreamingSourceType.toSdk(): StreamingSourceType {
    return when (this) {
        com.galvemex.logandevicesupport.features.model.programService.StreamingSourceType.MEDIA_STREAMER -> StreamingSourceType.MEDIA_STREAMER
        com.galvemex.logandevicesupport.features.model.programService.StreamingSourceType.ROGER_ADULT -> StreamingSourceType.ROGER_ADULT_03
        com.galvemex.logandevicesupport.features.model.programService.StreamingSourceType.ROGER_SCHOOL -> StreamingSourceType.ROGER_SCHOOL_02
        com.galvemex.logandevicesupport.features.model.programService.StreamingSourceType.AIR_STREAM_MIC -> StreamingSourceType.AIR_STREAM_MIC
    }
}

fun RogerType.toSdk(): StreamingSourceType {
    return when (this) {
        RogerType.School -> StreamingSourceType.ROGER_SCHOOL_02
        RogerType.Adult -> StreamingSourceType.ROGER_ADULT_03
    }
}

/**
 * Converts an LDS result into the SDK's AsyncResult. transform runs only on success, and a failure
 * passes its error through LDSError.toSdk instead.
 */
internal fun <T, E> LDSResult<T>.toSdk(transform: (T) -> E): AsyncResult<E, SMError> {
    return when (this) {
        is LDSResult.Failure -> AsyncResult.Failure(error.toSdk())
        is LDSResult.Success -> AsyncResult.Success(transform(result))
    }
}

internal fun LDSError.toSdk(): SMError {
    // NotConnected becomes an InvalidRequest, and battery-low and charging failures get their own
    // RemoteControlFailure reasons. Every other communication failure becomes
    // RemoteControlFailure.InternalError carrying the LDS message.
    return when (this) {
        is LDSError.CommunicationFailure -> when (this.reason) {
            LdsCommunicationFailureReason.NotConnected -> SMError.InvalidRequest(InvalidRequestReason.NotConnected())
            LdsCommunicationFailureReason.CommunicationFailed -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.DeviceBatteryLow -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.BatteryLow()
            )
            LdsCommunicationFailureReason.DeviceLogicError -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.InvalidDeviceLockState -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.PersistentAccessIdCheckFailed -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.VolatileAccessIdCheckFailed -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.OperationFailed -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.InternalError(description = this.message)
            )
            LdsCommunicationFailureReason.DeviceIsCharging -> SMError.RemoteControlFailure(
                RemoteControlFailureReason.DeviceIsCharging()
            )
        }
        is LDSError.DeviceIOError -> when (this.reason) {
            // Both IO reasons become a plain InternalError with the LDS message, so the specific
            // reason survives only as text.
            DeviceIOErrorReason.SamObjectNotFoundInReadResult -> SMError.InternalError(
                reason = this.message
            )
            DeviceIOErrorReason.DeviceNotReadyForIoOperation -> SMError.InternalError(
                reason = this.message
            )
        }
        is LDSError.FeatureError -> when (this.reason) {
            // Feature errors split several ways: not available becomes InvalidState, not supported
            // becomes Unsupported, and ValueOutOfBounds becomes InvalidArgument.OutOfRange.
            // NoChangeRequired, Mismatch and MissingRequiredParameter all become InternalError.
            FeatureErrorReason.FeatureNotAvailable -> SMError.InvalidRequest(
                InvalidRequestReason.InvalidState(message = this.message)
            )
            FeatureErrorReason.FeatureNotSupported -> SMError.InvalidRequest(
                InvalidRequestReason.Unsupported(message = this.message)
            )
            FeatureErrorReason.NoChangeRequired -> SMError.InternalError(
                reason = this.message
            )
            FeatureErrorReason.Mismatch -> SMError.InternalError(
                reason = this.message
            )
            FeatureErrorReason.MissingRequiredParameter -> SMError.InternalError(
                reason = this.message
            )
            FeatureErrorReason.ValueOutOfBounds -> SMError.InvalidArgument(
                InvalidArgumentReason.OutOfRange(message = this.message)
            )
        }
        is LDSError.GeneralError -> SMError.InternalError(this.message)
    }
}

/**
 * Reduces an LDS result to a value-less success or failure, dropping any success payload. On
 * failure the optional errorCallback runs first, with an InternalError whose text joins the
 * error's string form and its message; result then receives the mapped SMError, so the two
 * callbacks see different errors for one failure. errorCallback must be noinline because an inline
 * function cannot inline a nullable function parameter.
 */
internal inline fun <T> LDSResult<T>.processWithCallback(
    noinline errorCallback: ((SMError) -> Unit)? = null,
    result: (AsyncResult<Unit, SMError>) -> Unit
) {
    if (this is LDSResult.Failure) {
        errorCallback?.invoke(SMError.InternalError("${this.error}: ${this.error.message}"))
        result(AsyncResult.Failure(this.error.toSdk()))
    } else if (this is LDSResult.Success) {
        result(AsyncResult.Success(Unit))
    }
}

/**
 * Passes seconds and identifier positionally, so their order must match FittingId's constructor.
 */
fun FittingIdObject.toSdk(): FittingId {
    return FittingId(seconds, identifier)
}

/**
 * createFrom turns the raw object id into a DeviceObjectId, and that id's singular or array
 * classification decides which native read request is built.
 */
fun SamReadObjectRequest.toNativeSamReadRequest(): SamReadRequest {
    val deviceObjectId = DeviceObjectId.createFrom(objectId)

    return when {
        deviceObjectId.isSingular() -> {
            SingularSamReadRequest(
                id = deviceObjectId
            )
        }
        // Array reads need both the offset and the count from the context; a missing context
        // throws IllegalArgumentException. Values must fit 0..65535, because toUShort keeps only
        // the low 16 bits: 70000 would become 4464.
        deviceObjectId.isArray() -> {
            ArraySamReadRequest(
                id = deviceObjectId,
                startingAt = this.objectContext?.offset?.toUShort() ?: throw IllegalArgumentException("SamReadObjectRequest requires LDSArrayContext"),
                numberOfElements = this.objectContext?.count?.toUShort() ?: throw IllegalArgumentException("SamReadObjectRequest requires LDSArrayContext")
            )
        }
        else -> {
            // Ids that are classified as neither singular nor array are rejected here instead of
            // being sent.
            throw IllegalArgumentException("Unsupported Device Object Type with Object ID ${deviceObjectId.value}")
        }
    }
}

/**
 * Classifies the write by the id of the object being written, then casts the object to the
 * matching subtype. If the id says array but the object is not an ArrayDeviceObject, the cast
 * throws ClassCastException.
 */
fun SamWriteObjectRequest.toNativeSamWriteRequest(): SamWriteRequest {
    return when {
        this.deviceObjects.id.isSingular() -> {
            SingularSamWriteRequest(
                deviceObject = this.deviceObjects as SingularDeviceObject
            )
        }
        this.deviceObjects.id.isArray() -> {
            // Only the offset is taken from the context for array writes, and the count in the
            // context is not read. A missing context throws IllegalArgumentException, and the
            // offset is truncated to 16 bits as in reads.
            ArraySamWriteRequest(
                deviceObject = this.deviceObjects as ArrayDeviceObject<*>,
                startingAt = this.context?.offset?.toUShort() ?: throw IllegalArgumentException("ArraySamWriteRequest requires LDSArrayContext")
            )
        }
        else -> {
            throw IllegalArgumentException("Unsupported Device Object Type with Object ID ${this.deviceObjects.id.value}")
        }
    }
}

/**
 * Singular objects get no context, while array objects take their offset and count from their
 * selector. In both cases the payload is the object's serialized bytes.
 */
fun DeviceObject.toSamObjectResponse(): SamObjectResponse {
    return when {
        this is SingularDeviceObject -> {
            SamObjectResponse(
                objectId = this.id.value,
                objectContext = null,
                payload = this.serialize().toList()
            )
        }
        this is ArrayDeviceObject<*> -> {
            SamObjectResponse(
                objectId = this.id.value,
                objectContext = LDSArrayContext(
                    offset = this.selector.offset,
                    count = this.selector.count
                ),
                payload = this.serialize().toList()
            )
        }
        else -> {
            // Reached only for a DeviceObject that is neither a SingularDeviceObject nor an
            // ArrayDeviceObject.
            throw IllegalArgumentException("Unsupported Device Object Type with Object ID ${this.id.value}")
        }
    }
}

/**
 * Splits objects the same way as toSamObjectResponse but builds a notification. On this path the
 * content is never null, unlike notifications converted from ObjectNotification, where it can be.
 */
fun DeviceObject.toLoganObjectNotification(): LoganObjectNotification {
    return when {
        this is SingularDeviceObject -> {
            LoganObjectNotification(
                id = this.id.value,
                context = null,
                content = this.serialize().toList()
            )
        }
        this is ArrayDeviceObject<*> -> {
            LoganObjectNotification(
                id = this.id.value,
                context = LDSArrayContext(
                    offset = this.selector.offset,
                    count = this.selector.count
                ),
                content = this.serialize().toList()
            )
        }
        else -> {
            throw IllegalArgumentException("Unsupported Device Object Type with Object ID ${this.id.value}")
        }
    }
}
