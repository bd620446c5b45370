/*
 * Checks that the analytics service reads a device's event log and passes it once to the analytics
 * logger as one JSON payload. The test device reports an event log status and three entries. The
 * component gets an object that consents to every schema and keeps each payload. The payload is
 * parsed and each field compared with the entries, then a second run must add nothing.
 */
package com.galvemex.nativemonitoring

import com.galvemex.communicationtypes.generated.EventLogEntry
import com.galvemex.communicationtypes.generated.EventLogStatus
import com.galvemex.communicationtypes.generated.EventLogStatusDeviceObject
import com.galvemex.communicationtypes.generated.EventLogType
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsConsentProvider
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsLogger
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsPayloadSize
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsReadoutRequestSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsServiceTest {

    private val payloads = mutableListOf<String>()

    private val analytics = object : AnalyticsLogger, AnalyticsConsentProvider {
        override fun logPayload(payload: String) { payloads += payload }
        override fun isConsentProvided(schemaId: String) = true
    }

    private val eventLog = listOf(
        EventLogEntry(timeSinceBoot = 10, eventType = EventLogType.SYSTEM_BOOTUP, eventCode = 1),
        EventLogEntry(timeSinceBoot = 20, eventType = EventLogType.SENSOR_ISSUE, eventCode = 7),
        EventLogEntry(timeSinceBoot = 30, eventType = EventLogType.SYSTEM_SHUTDOWN, eventCode = 0),
    )

    @Test
    fun eventLogReadFromTheDeviceIsLoggedOnceAsDataLakePayload() = runBlocking<Unit> {
        // Sequence numbers 0 through 2 cover three entries, matching the three in eventLog.
        val device = TestMonitoringDevice(
            listOf(EventLogStatusDeviceObject(EventLogStatus(newestSeqNo = 2, oldestSeqNo = 0, arrayElementCount = 10))),
            eventLog,
        )
        // The same analytics object fills both analytics roles.
        val service = MonitoringComponent(setOf(device), NoLogger, analytics, analytics, MemoryStorage(), Dispatchers.Default)
            .analyticsService

        assertTrue(service.logDataToAnalyticsLogger(AnalyticsPayloadSize(), AnalyticsReadoutRequestSize()).isSuccess)

        assertEquals(1, payloads.size)
        // Records sit under a schema key, with one record for the one device.
        val records = Json.parseToJsonElement(payloads.single()).jsonObject["MobileSdk/Monitoring/EventLogTable/0.1.0"]!!.jsonArray
        val record = records.single().jsonObject
        // Each record ties its entries to the device through its context id.
        assertEquals(device.contextId.value.toString(), record["HearingDeviceContextId"]!!.jsonPrimitive.content)
        val entries = record["EventLogTable"]!!.jsonObject["EventLogTableEntries"]!!.jsonArray.map { it.jsonObject }
        // Sequence numbers run from the status's oldest, 0, to its newest, 2.
        assertEquals(listOf("0", "1", "2"), entries.map { it["EventLogSequenceNumber"]!!.jsonPrimitive.content })
        val data = entries.map { it["EventLogTableEntryData"]!!.jsonObject }
        assertEquals(listOf("10", "20", "30"), data.map { it["TimeSinceBoot"]!!.jsonPrimitive.content })
        // Event types go out as numeric codes: 1 for bootup, 300 for sensor issue and 2 for
        // shutdown.
        assertEquals(listOf("1", "300", "2"), data.map { it["EventType"]!!.jsonPrimitive.content })
        assertEquals(listOf("1", "7", "0"), data.map { it["EventCode"]!!.jsonPrimitive.content })

        // the readout state is kept, so a second run has nothing new to send
        assertTrue(service.logDataToAnalyticsLogger(AnalyticsPayloadSize(), AnalyticsReadoutRequestSize()).isSuccess)
        assertEquals(1, payloads.size)
    }
}
