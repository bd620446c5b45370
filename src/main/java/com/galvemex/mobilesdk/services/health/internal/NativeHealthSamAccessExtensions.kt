/*
 * Converts the health layer's SAM read and write requests into the mobile-core request classes by
 * copying each field across.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.device.samaccess.SamWriteRequest
import com.galvemex.mobilecore.device.sam.ArraySamReadRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamWriteRequest

/**
 * The when lists only Singular and has no else, so this builds only while Singular is the one
 * subtype; any new subtype needs a branch here.
 */
internal fun SamWriteRequest.toNativeSamWriteRequest(): SingularSamWriteRequest {
    return when (this) {
        is SamWriteRequest.Singular -> SingularSamWriteRequest(deviceObject = deviceObject)
    }
}

/**
 * The receiver is written in full because both packages declare a SamReadRequest; the unqualified
 * return type is the mobile-core one.
 */
internal fun com.galvemex.health.device.samaccess.SamReadRequest.toNativeSamReadRequest(): SamReadRequest {
    return when (this) {
        is com.galvemex.health.device.samaccess.SamReadRequest.Singular -> SingularSamReadRequest(id = deviceObjectId)
        is com.galvemex.health.device.samaccess.SamReadRequest.Array -> ArraySamReadRequest(
            id = deviceObjectId,
            numberOfElements = numberOfElements,
            startingAt = startingAt,
        )
    }
}
