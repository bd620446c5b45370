/*
 * Reader error for an array request that asks for fewer than one object, for example a count of
 * zero.
 */
package com.galvemex.mobilecore.device.sam

internal class SamReadArrayInvalidNumberOfObjectsToReaderParameterError(request: ArraySamReadRequest, count: UShort) :
    SamReaderError() {
    override val message: String =
        "$request. Invalid number of objects to read. $count objects were requested but minimum supported value is 1"
}
