/*
 * Converts SamAccess failures into HealthError values by dispatching on the sealed exception
 * subtype. Bad-request and communication exceptions pass their reason to the reason mapper below,
 * deserialization failures hand their cause to the imported toHealthError extension, and unknown
 * exceptions become InternalFailure with their message, or an empty string when it is null. Both
 * when expressions cover sealed types with no else branch, so a new subtype or reason will not
 * compile until it gets a branch here.
 */
package com.galvemex.health.device.samaccess

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.samaccess.SamAccessExceptionReason.BadRequest
import com.galvemex.health.device.samaccess.SamAccessExceptionReason.CommunicationError
import com.galvemex.health.extensions.toHealthError

/**
 * Maps given [SamAccessException] instance to specific [HealthError] including error message.
 *
 * @return Mapped [HealthError] instance
 */
fun SamAccessException.toHealthError(): HealthError =
    when (this) {
        is SamAccessException.BadRequestException -> this.reason.toHealthError()
        is SamAccessException.DeserializationException -> this.cause.toHealthError()
        is SamAccessException.CommunicationException -> this.reason.toHealthError()
        is SamAccessException.UnknownException -> HealthError.InternalFailure(this.message ?: "")
    }

/**
 * Common and EmptyArrayReadRequest both become InternalFailure, the latter with a message ending
 * in its class name, "the reason is EmptyArrayReadRequest". Unsupported becomes InvalidRequest,
 * and OperationFailure keeps its own message inside CommunicationFailure.
 */
fun SamAccessExceptionReason.toHealthError(): HealthError =
    when (this) {
        is BadRequest.Common -> HealthError.InternalFailure(this.message)
        is BadRequest.Unsupported -> HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported)
        is BadRequest.EmptyArrayReadRequest -> HealthError.InternalFailure("Unable to operate due to a bad request, the reason is ${this::class.simpleName}")
        is CommunicationError.NotConnected -> HealthError.CommunicationFailure(HealthError.CommunicationFailureReason.NotConnected)
        is CommunicationError.OperationFailure -> HealthError.CommunicationFailure(
            HealthError.CommunicationFailureReason.OperationFailure(
                message,
            ),
        )
    }
