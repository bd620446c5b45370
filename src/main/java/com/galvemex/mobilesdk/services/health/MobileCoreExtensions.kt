package com.galvemex.mobilesdk.services.health

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.health.device.model.CrosIdentification
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.model.DeviceProduct
import com.galvemex.health.model.Side
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.mobilesdk.services.common.ProductId

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Private shortcut so the descriptor's serial number reads like a Device property.
 */
@Suppress("SpellCheckingInspection")
private val Device.serialNumber: String
    get() = descriptor.serialNumber

/**
 * Converts the properties of the [Device] to a [DeviceDescriptor]
 */
@Suppress("SpellCheckingInspection")
public fun Device.toDeviceDescriptor(): DeviceDescriptor =
    DeviceDescriptor(
        this.serialNumber,
        this.side,
        this.toDeviceProduct(),
        this.descriptor.crosIdentification.toCrosIdentification(),
    )

/**
 * Converts the `fittingSide` of the [Device]'s `descriptor` to a [Side]
 */
public val Device.side: Side
    get() = descriptor.fittingSide.toCompSide()

/**
 * Converts the properties related to device product information from a [Device] to a
 * [DeviceProduct]
 */
@Suppress("SpellCheckingInspection")
private fun Device.toDeviceProduct(): DeviceProduct =
    DeviceProduct(
        this.productKey,
        this.productVersion,
        this.baseProductVersion ?: "",
    )

/**
 * Converts the `productId` property of the `descriptor` to [ProductId]
 */
@Suppress("SpellCheckingInspection")
public val Device.productId: ProductId
    get() = ProductId(descriptor.productId)

/**
 * Converts the `productId` property of the `descriptor` to `productKey`
 */
@Suppress("SpellCheckingInspection")
public val Device.productKey: String
    get() = descriptor.productId.substringBefore(PRODUCT_KEY_VERSION_SEPARATOR)

/**
 * Converts the `productId` property of the `descriptor` to `productVersion`
 */
@Suppress("SpellCheckingInspection")
public val Device.productVersion: String
    get() = extractProductVersion(descriptor.productId)

/**
 * Converts the `baseProductId` property of the `descriptor` to `baseProductVersion`
 */
@Suppress("SpellCheckingInspection")
public val Device.baseProductVersion: String?
    get() = descriptor.baseProductId?.let { extractProductVersion(it) }

/**
 * Converts the parent application (CROS) identification property of the `DeviceDescriptor` to
 * [CrosIdentification]
 */
@Suppress("SpellCheckingInspection")
private fun DeviceCrosIdentification.toCrosIdentification(): CrosIdentification =
    when (this) {
        // The when is exhaustive, so a new identification value fails compilation until mapped
        // here.
        DeviceCrosIdentification.NoCros -> CrosIdentification.NO_CROS
        DeviceCrosIdentification.CrosRx -> CrosIdentification.CROS_RX
        DeviceCrosIdentification.CrosTx -> CrosIdentification.CROS_TX
    }

/**
 * Product ids are split at the first ';': for "abc;1.2" the key is "abc" and the version "1.2".
 */
private const val PRODUCT_KEY_VERSION_SEPARATOR = ';'

/**
 * Extracts the version of the given product id
 */
@Suppress("SpellCheckingInspection")
private fun extractProductVersion(productId: String): String {
    // With no separator present, substringAfter returns the whole id, so the version equals the
    // key.
    return productId.substringAfter(PRODUCT_KEY_VERSION_SEPARATOR)
}

/**
 * Converts the `HDSide` to [Side]
 */
@Suppress("SpellCheckingInspection")
private fun HDSide.toCompSide(): Side =
    when (this) {
        // Exhaustive mapping; adding a side forces an update here.
        HDSide.Right -> Side.RIGHT
        HDSide.Left -> Side.LEFT
    }

/**
 * Converts [ArrayContext] to [ElementSelector]
 */
public fun ArrayContext?.toElementSelector(): ElementSelector? =
    this?.let { ElementSelector(it.count, it.offset) }

/**
 * Reads the given request or throws a [DeviceReadException]
 */
@Suppress("SuspendCoroutineWithoutTimeout")
public suspend fun Device.suspendReadObjects(
    requests: List<ObjectRequest>,
    priority: ObjectAccessPriority = ObjectAccessPriority.Background,
): List<ObjectResponse> =
    suspendCancellableCoroutine { continuation ->
        readAsync(requests, priority) { readResult ->
            val communicationFailureReason = readResult.communicationFailureReason
            // A null failure reason is the only success signal; the response is then passed on
            // unchecked.
            if (communicationFailureReason == null) {
                // The callback must fire once, since resuming a continuation twice throws.
                continuation.resume(readResult.response)
            } else {
                // Failures surface as DeviceReadException to the suspended caller rather than as a
                // return value.
                continuation.resumeWithException(DeviceReadException(communicationFailureReason))
            }
        }
    }

/**
 * Writes device objects to the given device.
 */
public fun Device.writeDeviceObjects(messages: List<ObjectMessage>): Result<Unit> {
    // write reports failure by returning a non-null value; null means all messages were written.
    val failure = write(messages)
    return if (failure == null) {
        Result.success(Unit)
    } else {
        // The write failure is wrapped and converted so callers see the SAM access exception type.
        val samAccessException = DeviceWriteException(failure).toSamAccessException()
        Result.failure(samAccessException)
    }
}

/**
 * Returns all [ObjectResponse] contents for the given [DeviceObjectId].
 */
public fun List<ObjectResponse>.getDeviceResponseObject(objectId: DeviceObjectId): List<DeviceObject> {
    // Responses whose id does not match are dropped; an empty list means the object was not
    // returned.
    return this
        .filter { it.id.id == objectId.value }
        .map {
            // Each matching response is decoded separately, using its array context as the element
            // selector when present.
            objectId.deserialize(
                it.content.content.toTypedArray(),
                it.context.toElementSelector(),
            )
        }
}
