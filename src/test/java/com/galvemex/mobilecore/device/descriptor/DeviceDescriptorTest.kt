/*
 * Builds a device descriptor of DeviceDescriptor.LENGTH bytes by hand and checks
 * DeviceDescriptor.from against it. A shared helper fills the fields both schemas share, in bytes
 * 0 to 77. Each test then sets the bytes from 78 that its schema lays out differently. Schema 2.5
 * puts SAM version, fitting type, binaural group, distributor, hearing system, CROS and side
 * there; schema 1.2 puts a contra serial number there and moves SAM version and fitting type after
 * it. Also checked are the byte-exact round trip through asUByteArray, a label cut by its byte
 * length, and refusal of an unknown major schema.
 */
package com.galvemex.mobilecore.device.descriptor

import com.galvemex.mobilecore.device.descriptor.descriptors.BinauralGroupIdHd
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceLabel
import com.galvemex.mobilecore.device.descriptor.descriptors.DeviceSide
import com.galvemex.mobilecore.device.descriptor.descriptors.Distributor
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingType
import com.galvemex.mobilecore.device.descriptor.descriptors.FlexMode
import com.galvemex.mobilecore.device.descriptor.descriptors.HearingSystemType
import com.galvemex.mobilecore.device.descriptor.descriptors.MainBrand
import com.galvemex.mobilecore.device.descriptor.descriptors.PrivateLabel
import com.galvemex.mobilecore.device.descriptor.descriptors.UpdateState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The 124-byte device descriptor (identification) as a hearing device sends it, written here byte
 * by byte for schema 2.5 and for schema 1.2.
 */
class DeviceDescriptorTest {

    /**
     * Copies the UTF-8 bytes of text from index onward, one array slot per encoded byte. There is
     * no length check, so each caller picks offsets that fit both the field and the array.
     */
    private fun UByteArray.put(index: Int, text: String) =
        text.toByteArray().forEachIndexed { i, b -> this[index + i] = b.toUByte() }

    /**
     * The schema byte is stored as given, and the asserts read it as major in the high nibble and
     * minor in the low one, so 0x25 is Version(2, 5) and 0x12 is 1.2. Every byte a test does not
     * set stays zero.
     */
    private fun descriptorBytes(schema: Int): UByteArray = UByteArray(DeviceDescriptor.LENGTH).apply {
        this[0] = schema.toUByte()
        put(1, "SN12345678")
        this[11] = 0x01u // main brand 1
        this[12] = 0x0Eu // Amplifon
        put(13, "My left")
        put(26, "PRODUCTTYPEA")
        this[38] = 1u; this[39] = 2u; this[40] = 3u; this[41] = 4u
        put(42, "BASETYPEBBBB")
        this[54] = 1u; this[55] = 0u; this[56] = 0u; this[57] = 0u
        this[58] = 0x01u // transactionality
        this[59] = 0x02u // flex mode demo
        put(60, "PRODUCTTYPEA")
        this[72] = 1u; this[73] = 2u; this[74] = 3u; this[75] = 4u
        this[76] = 0x01u // update complete
        this[77] = 0x01u // fitted right
    }

    @Test
    fun `a schema 2_5 descriptor is parsed field by field and written back to the same bytes`() {
        val bytes = descriptorBytes(0x25).apply {
            this[78] = 0x12u // SAM 1.2
            this[79] = 0x01u // default fitting
            // Read big-endian: 0x00, 0x00, 0x01, 0x02 gives 0x102, the id asserted on
            // BinauralGroupIdHd.
            this[80] = 0x00u; this[81] = 0x00u; this[82] = 0x01u; this[83] = 0x02u // binaural group 0x102
            this[85] = 0x16u // distributor Amplifon
            this[86] = 0x01u // CI bimodal
            this[87] = 0x01u // CROS RX
            this[88] = 0x02u // right device
        }

        val descriptor = DeviceDescriptor.from(bytes)

        assertEquals(Version(2, 5), descriptor.schemaVersion)
        assertEquals("SN12345678", descriptor.serialNumber.value)
        assertEquals(MainBrand.PHONAK, descriptor.mainBrand)
        assertEquals(PrivateLabel.AMPLIFON, descriptor.privateLabel)
        assertEquals("My left", descriptor.deviceLabel.value)
        assertEquals("PRODUCTTYPEA;1.2.3.4", descriptor.productId.toString())
        assertEquals(FlexMode.DEMO, descriptor.flexMode)
        assertEquals(UpdateState.COMPLETE, descriptor.updateState)
        assertEquals(FittingSide.RIGHT, descriptor.fittingSide)
        assertEquals(Version(1, 2), descriptor.samVersion)
        assertEquals(FittingType.DEFAULT_FITTING, descriptor.fittingType)
        assertEquals(0x102u, (descriptor.binauralGroupId as BinauralGroupIdHd).id)
        assertEquals(Distributor.AMPLIFON, descriptor.distributor)
        assertEquals(HearingSystemType.CI_BIMODAL_HI, descriptor.hearingSystemType)
        // Expected true for this descriptor, whose hearing system byte 86 is set to CI bimodal.
        assertTrue(descriptor.isBimodal)
        assertEquals(CrosIdentification.CROS_RX, descriptor.crosIdentification)
        assertEquals(DeviceSide.RIGHT, descriptor.deviceSide)
        // A schema 2 descriptor carries no contra serial number, so this stays null even though
        // bytes 78 onward are filled.
        assertNull(descriptor.contraSerialNumber)

        // Byte-for-byte equality also covers byte 84 and every byte after 88, which stay zero, so
        // writing back must not put anything there.
        assertEquals(bytes.toList(), descriptor.asUByteArray.toList())
    }

    @Test
    fun `a schema 1_2 descriptor has a contra serial number and no fields of schema 2`() {
        val bytes = descriptorBytes(0x12).apply {
            // In schema 1.2 the ten-character contra serial number fills bytes 78 to 87, which is
            // why SAM version sits at 88 and fitting type at 89.
            put(78, "SN87654321")
            this[88] = 0x11u // SAM 1.1 at its version-1 place
            this[89] = 0x01u // fitting locked
        }

        val descriptor = DeviceDescriptor.from(bytes)

        assertEquals("SN87654321", descriptor.contraSerialNumber?.value)
        assertEquals(Version(1, 1), descriptor.samVersion)
        assertEquals(FittingType.LOCKED, descriptor.fittingType)
        // Fields that exist only in schema 2 come back null rather than being read from zero
        // bytes.
        assertNull(descriptor.distributor)
        assertNull(descriptor.hearingSystemType)
        assertNull(descriptor.deviceSide)
    }

    @Test
    fun `a label whose last letter does not fit in the label's ten bytes is written without that letter`() {
        val bytes = UByteArray(DeviceDescriptor.LENGTH)
        // "Papa André" has ten characters but eleven UTF-8 bytes, because é takes two. With ten
        // bytes for the label, é cannot fit whole, and the expected value shows it is dropped
        // entirely rather than half-written.
        DeviceLabel("Papa André").insertTo(bytes)

        assertEquals("Papa Andr", DeviceLabel.from(bytes).value)
    }

    @Test(expected = Exception::class)
    fun `a descriptor of an unknown major schema version is refused`() {
        // 0x30 is major version 3 under the nibble layout, and from must throw for it.
        DeviceDescriptor.from(descriptorBytes(0x30))
    }
}
