/*
 * Checks that an array write request from monitoring becomes legacy mobile core object messages,
 * each with an ObjectId, an ArrayContext and a payload.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.VolumeObject
import com.galvemex.communicationtypes.generated.VolumeStepTableDeviceObject
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.nativemonitoring.device.samaccess.ArraySamWriteRequest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Monitoring write requests turned into legacy mobile core messages. */
class MonitoringWriteSamExtensionsTest {
    @Test
    fun anArrayWriteSendsEveryElementFromWhereItStarts() {
        val table = VolumeStepTableDeviceObject(arrayOf(VolumeObject(1), VolumeObject(2), VolumeObject(3)))
        // Trace: three volumes 1, 2, 3 starting at 4 give a single message with ArrayContext(4,
        // 3), that is start 4 and three elements, and a payload of bytes 1, 2, 3, one byte per
        // volume.
        assertEquals(
            listOf(ObjectMessage(ObjectId(DeviceObjectId.VOLUME_STEP_TABLE.value), ArrayContext(4, 3), ObjectPayload(byteArrayOf(1, 2, 3)))),
            ArraySamWriteRequest(table, startingAt = 4u).toObjectMessages()
        )
    }
}
