/*
 * Checks that DeviceData compares the contents of its arrays and maps of arrays, not their
 * identity.
 */
package com.galvemex.firmwareupdate.preparation.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Device data read twice from the same device compares equal. */
class DeviceDataTest {

    /**
     * Each call allocates new arrays, so two results can only be equal through content-based
     * equals and hashCode.
     */
    private fun read() = DeviceData(
        identification = byteArrayOf(1),
        tuningPartitions = mapOf(1u to ubyteArrayOf(2u)),
        fittingBlob = byteArrayOf(3),
        files = mapOf(4 to byteArrayOf(5)),
        usageLogging = emptyMap(),
        userAdjustmentBlob = null,
    )

    @Test
    fun equalPartitionsAndFilesInOtherArraysAreEqual() {
        assertEquals(read(), read())
        assertEquals(read().hashCode(), read().hashCode())
    }
}
