/*
 * JUnit checks for the device object codec. Each test feeds hand-built payloads through
 * DeviceObjectId.deserialize and checks the typed content; roundTrip also checks that serialize
 * rebuilds the exact input bytes. The cases cover both byte orders, arrays selected by an
 * ElementSelector, enums, bit flags, Q0.7 numbers, and the exceptions thrown for unknown ids or
 * codes, short buffers and mismatched selectors.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The device protocol as the app reads it: raw payload bytes of a device object id are
 * deserialised into the typed device object and serialised back to the same bytes.
 */
class DeviceObjectProtocolTest {

    /**
     * toByte keeps the low eight bits, so 0xC0 (192) becomes the byte -64 while its bit pattern
     * stays 0xC0.
     */
    private fun bytes(vararg values: Int): Array<Byte> = values.map { it.toByte() }.toTypedArray()

    private fun roundTrip(
        id: DeviceObjectId,
        payload: Array<Byte>,
        order: ByteOrder,
        selector: ElementSelector? = null
    ): DeviceObject {
        // Together the two checks prove the codec loses nothing for this payload: the id survives,
        // and serializing in the same order yields the original bytes.
        val obj: DeviceObject = id.deserialize(payload, selector, order)
        assertEquals(id, obj.id)
        assertArrayEquals(payload, obj.serialize(order))
        return obj
    }

    @Test
    fun singularStructureReadsInBothByteOrdersAndWritesBack() {
        val id = DeviceObjectId.BATTERY_REMAINING_USAGE_TIME
        // 3600 s as UInt32, then the quality enum
        val little = bytes(0x10, 0x0E, 0x00, 0x00, 0x02)
        // Big-endian puts the same bytes in reverse order: 0x00 0x00 0x0E 0x10 is 0x0E10 = 14*256
        // + 16 = 3600, as is little-endian 0x10 0x0E 0x00 0x00.
        val big = bytes(0x00, 0x00, 0x0E, 0x10, 0x02)
        // For a singular id, serializedByteCount is the whole payload: 4 bytes of UInt32 plus 1
        // byte of enum makes 5.
        assertEquals(id.serializedByteCount, little.size)

        for ((payload, order) in listOf(little to ByteOrder.LITTLE_ENDIAN, big to ByteOrder.BIG_ENDIAN)) {
            val obj = roundTrip(id, payload, order) as BatteryRemainingUsageTimeDeviceObject
            // The trailing 0x02 decodes the same way in both orders, since a one-byte value has no
            // byte order.
            assertEquals(BatteryRemainingUsageTime(3600L, BatteryRemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE), obj.content)
        }
    }

    @Test
    fun arrayReadsAsManyElementsAsTheSelectorCounts() {
        val id = DeviceObjectId.CHARGING_PERIODS_TIME_TABLE
        // Two ChargingPeriodsTime entries of 11 bytes each, big-endian: boot cycle UInt32, start
        // UInt24, duration UInt24, state Enum8.
        val payload = bytes(
            0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x3C, 0x00, 0x0E, 0x10, 0x00,
            0x00, 0x00, 0x01, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00, 0x78, 0x01
        )
        // For an array id, serializedByteCount is per element: 11 bytes, so two entries need 22.
        assertEquals(id.serializedByteCount * 2, payload.size)

        val obj = roundTrip(id, payload, ByteOrder.BIG_ENDIAN, ElementSelector(2, 4)) as ChargingPeriodsTimeTableDeviceObject
        // First entry: 0x00000100 = 256, start 0x00003C = 60, duration 0x000E10 = 3600, state 0x00
        // charging. Second entry: 0x00000101 = 257, start 0x010000 = 65536, duration 0x000078 =
        // 120, state 0x01 discharging.
        assertEquals(
            listOf(
                ChargingPeriodsTime(256L, 60, 3600, ChargingState.CHARGING),
                ChargingPeriodsTime(257L, 65536, 120, ChargingState.DISCHARGING)
            ),
            obj.content.toList()
        )
        // The selector passed in is kept on the object unchanged.
        assertEquals(ElementSelector(2, 4), obj.selector)
        // Only the first count elements are read; extra bytes stay unread.
        val first = id.deserialize<ChargingPeriodsTimeTableDeviceObject>(payload, ElementSelector(1), ByteOrder.BIG_ENDIAN)
        // ElementSelector(1) reads only the first 11 bytes; the remaining 11 are ignored, not
        // rejected.
        assertEquals(1, first.content.size)
    }

    @Test
    fun enumFlagsAndQuantizedNumbersKeepTheirWireValues() {
        // enum: one byte naming a ChargingState
        val charging = roundTrip(DeviceObjectId.BATTERY_CHARGING_STATE, bytes(0x01), ByteOrder.LITTLE_ENDIAN)
        // Byte 0x01 maps to DISCHARGING, consistent with the 0x01 state of the second table entry
        // above.
        assertEquals(ChargingState.DISCHARGING, (charging as BatteryChargingStateDeviceObject).content.chargingState)

        // bit flags: bit 0 acoustic, bit 1 electric mute
        val mute = roundTrip(DeviceObjectId.MUTE_CI, bytes(0x02), ByteOrder.BIG_ENDIAN) as MuteCiDeviceObject
        assertFalse(mute.content.muteFlags[0])
        assertTrue(mute.content.muteFlags[1])
        // 0x02 sets only bit 1, so index 0 is false, index 1 is true, and the whole value equals
        // ELECTRIC_MUTE.
        assertEquals(MuteFlags.ELECTRIC_MUTE, mute.content.muteFlags)

        // quantized: Q0.7 strength delta 0x40 = 64 / 128 = 0.5, 0xC0 = -0.5, then a foreign key
        for ((raw, expected) in listOf(0x40 to 0.5, 0xC0 to -0.5)) {
            val action = roundTrip(
                DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION, bytes(raw, 0x03), ByteOrder.LITTLE_ENDIAN
            ) as SetNoiseCancellerStrengthDeltaActionDeviceObject
            // An exact comparison with delta 0.0 works because 0.5 and -0.5 are exact in binary;
            // 0xC0 read as a signed byte is -64, and -64 / 128 = -0.5.
            assertEquals(expected, action.content.strengthDelta.value, 0.0)
            // The second byte, 0x03, comes back unscaled as the foreign key value 3.
            assertEquals(3, action.content.situationForeignKey.value)
        }
    }

    @Test
    fun unknownIdsCodesShortBuffersAndWrongSelectorsFail() {
        // createFrom maps a numeric id to its enum entry; -1 matches no entry, so it throws
        // NoSuchElementException rather than returning null.
        assertEquals(DeviceObjectId.CHARGING_PERIODS_TIME_TABLE, DeviceObjectId.createFrom(261))
        assertTrue(runCatching { DeviceObjectId.createFrom(-1) }.exceptionOrNull() is NoSuchElementException)

        // an enum code the device type does not name
        assertTrue(
            runCatching { DeviceObjectId.BATTERY_CHARGING_STATE.deserialize<DeviceObject>(bytes(0x07)) }
                .exceptionOrNull() is NoSuchElementException
        )
        // fewer bytes than the structure reads
        assertTrue(
            runCatching { DeviceObjectId.BATTERY_REMAINING_USAGE_TIME.deserialize<DeviceObject>(bytes(0x10, 0x0E)) }
                .exceptionOrNull() is IllegalArgumentException
        )
        // an array selector needs as many bytes as it counts elements
        assertTrue(
            runCatching {
                // As with the 2-byte buffer against the 5 bytes needed above, eleven bytes cover
                // only one element while the selector counts two, which would need 22, so
                // deserialize throws IllegalArgumentException.
                DeviceObjectId.CHARGING_PERIODS_TIME_TABLE.deserialize<DeviceObject>(Array(11) { 0.toByte() }, ElementSelector(2))
            }.exceptionOrNull() is IllegalArgumentException
        )
        // The message texts are compared verbatim, so rewording them in deserialize breaks these
        // assertions.
        assertEquals(
            "Failed to deserialize, reason: DeviceObjectId is singular, but selector was passed",
            runCatching { DeviceObjectId.MUTE_CI.deserialize<DeviceObject>(bytes(0x00), ElementSelector(1)) }
                .exceptionOrNull()?.message
        )
        // Here the array id gets no selector, and it still fails even though the buffer holds
        // enough bytes for one element.
        assertEquals(
            "Failed to deserialize, reason: DeviceObjectId is array, but selector was not passed/null",
            runCatching { DeviceObjectId.CHARGING_PERIODS_TIME_TABLE.deserialize<DeviceObject>(Array(11) { 0.toByte() }) }
                .exceptionOrNull()?.message
        )
    }
}
