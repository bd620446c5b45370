/*
 * Checks the JSON round trip of generated data lake models through the shared Serializer
 * configuration. One test encodes a charging-period table and inspects the parsed tree for
 * schema-style key names. Another feeds raw JSON text to decoders to see what is accepted and what
 * throws, and two more check single fields decoded from wire text. Every test goes through the one
 * json instance, so a change to its settings shows up across all of them. The fails helper turns a
 * throwing call into its Throwable so assertions can test its type.
 */
package com.galvemex.datalake.client.infrastructure

import com.galvemex.datalake.client.models.ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData
import com.galvemex.datalake.client.models.ComponentsHearingDeviceExceptionLogTable011ExceptionLogTableEntryExceptionLogTableEntryData
import com.galvemex.datalake.client.models.ComponentsMobileSdkHealthCapture010
import com.galvemex.datalake.client.models.SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItem
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime.State
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SerializerTest {

    /**
     * Shared Json instance from Serializer; all encoding and decoding below depends on how it is
     * configured.
     */
    private val json = Serializer.kotlinxSerializationJson

    @Test
    fun chargingPeriodTableEncodesWithSchemaNamesAndDecodesBack() {
        val contextId = UUID.fromString("3f2b8c1e-6a0d-4c7e-9b51-2d8f0a4e7c13")
        val table = SchemasMobileSdkHealthChargingPeriodTimeTable010(
            hearingDeviceContextId = contextId,
            capture = ComponentsMobileSdkHealthCapture010(OffsetDateTime.parse("2026-03-01T08:30:00+02:00")),
            chargingPeriodTimeTable = listOf(
                SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItem(
                    chargingPeriodSequenceNumber = 7,
                    chargingPeriodTime = SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime(
                        bootCycleId = 12L, startTime = 3600, sessionDuration = 900, chargingState = State.Charging,
                    ),
                ),
            ),
            schemaId = SchemasMobileSdkHealthChargingPeriodTimeTable010.SchemaId.MobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0,
        )

        // Encodes to text first and then parses that text into a JsonObject, so key names and
        // value forms are checked as they appear on the wire rather than through the model.
        val text = json.encodeToString(SchemasMobileSdkHealthChargingPeriodTimeTable010.serializer(), table)
        val tree = json.parseToJsonElement(text).jsonObject

        assertEquals(contextId.toString(), tree["HearingDeviceContextId"]!!.jsonPrimitive.content)
        // The date keeps its original +02:00 offset in the text, so the encoder writes the offset
        // it was given rather than converting to UTC.
        assertEquals("2026-03-01T08:30:00+02:00", tree["Capture"]!!.jsonObject["Date"]!!.jsonPrimitive.content)
        assertEquals("MobileSdk/Health/ChargingPeriodTimeTable/0.1.0", tree["SchemaId"]!!.jsonPrimitive.content)
        // No dispatcher was passed to the constructor, so the key must be left out entirely rather
        // than written as null.
        assertFalse("an absent dispatcher is not written", tree.containsKey("Dispatcher"))
        val row = tree["ChargingPeriodTimeTable"]!!.jsonArray.single().jsonObject
        // content gives "7" for the JSON number 7, so this checks the value and not whether it was
        // quoted.
        assertEquals("7", row["ChargingPeriodSequenceNumber"]!!.jsonPrimitive.content)
        val period = row["ChargingPeriodTime"]!!.jsonObject
        // Comparing the whole key set catches any extra or renamed field in the nested period
        // object.
        assertEquals(setOf("BootCycleId", "StartTime", "SessionDuration", "ChargingState"), period.keys)
        assertEquals("Charging", period["ChargingState"]!!.jsonPrimitive.content)

        // Decoding the same text must give an object equal to the original table, which needs
        // value equality through the nested list and period.
        assertEquals(table, json.decodeFromString(SchemasMobileSdkHealthChargingPeriodTimeTable010.serializer(), text))
    }

    @Test
    fun decodingSkipsUnknownKeysAndRejectsUnlistedValues() {
        val entry = ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.serializer()
        // "Extra" is not a model field, yet decoding succeeds, so unknown keys are skipped; the
        // event type arrives as the string "409" and maps to the _409 entry.
        val decoded = json.decodeFromString(entry, """{"TimeSinceBoot":5,"EventType":"409","EventCode":2,"Extra":true}""")
        assertEquals(ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData.EventType._409, decoded.eventType)

        // "9" is not one of the listed event types, so decoding throws SerializationException
        // instead of producing a fallback value.
        assertTrue(fails { json.decodeFromString(entry, """{"TimeSinceBoot":5,"EventType":"9","EventCode":2}""") } is SerializationException)
        val capture = """{"Date":"2026-03-01T08:30:00+02:00"}"""
        // The offset +02:00 is 2 * 3600 = 7200 seconds, so the decoded OffsetDateTime keeps the
        // offset from the text.
        assertEquals(2 * 3600, json.decodeFromString(ComponentsMobileSdkHealthCapture010.serializer(), capture).date.offset.totalSeconds)
        // Any throwable passes here; this checks only that "yesterday" is rejected as a date, not
        // which exception type is thrown.
        assertTrue(fails { json.decodeFromString(ComponentsMobileSdkHealthCapture010.serializer(), """{"Date":"yesterday"}""") } != null)
        // The UUID adapter reports a malformed string with IllegalArgumentException, not with
        // SerializationException.
        assertTrue(fails { json.decodeFromString(UUIDAdapter, "\"not-a-uuid\"") } is IllegalArgumentException)
    }

    @Test
    fun anExceptionLog011EntryDecodesItsCodeFromTheWireText() {
        val entry = ComponentsHearingDeviceExceptionLogTable011ExceptionLogTableEntryExceptionLogTableEntryData.serializer()
        val text = """{"LogItemSeqNr":1,"BootCycleId":2,"TimeSinceBoot":3,"BootLevel":0,"TaskId":4,"OsError":0,"Exception":"129",""" +
            """"DspErrorStatus":0,"ShannonSysErrorClass":0,"ShannonSysErrorCode":0,"ShannonSysErrorParam":0}"""
        // The Exception field is quoted "129" on the wire but decodes to a type whose value is the
        // number 129.
        assertEquals(129, json.decodeFromString(entry, text).exception.value)
    }

    @Test
    fun aFirmwareUpdate030RechargeableBatteryDecodesAFractionalLevel() {
        val info = json.decodeFromString(SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo.serializer(), """{"BatteryInfo":85.5}""")
        // BigDecimal equality also compares scale, so the level must decode as 85.5 with no
        // rounding and no change of scale.
        assertEquals(BigDecimal("85.5"), info.batteryInfo)
    }

    /**
     * runCatching catches whatever block throws; exceptionOrNull gives null when block returns
     * normally.
     */
    private fun fails(block: () -> Any?): Throwable? = runCatching(block).exceptionOrNull()
}
