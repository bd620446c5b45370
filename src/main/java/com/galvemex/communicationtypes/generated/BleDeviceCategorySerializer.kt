/*
 * Converts a BleDeviceCategory to and from its code written as a decimal string, so
 * FITTING_STATION becomes "1". This matches the text codes the enums here get from SerialName.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object BleDeviceCategorySerializer : KSerializer<BleDeviceCategory> {
    /**
     * toShort throws NumberFormatException for non-numeric text or an out-of-range number such as
     * "40000".
     */
    override fun deserialize(decoder: Decoder): BleDeviceCategory =
        BleDeviceCategory(decoder.decodeString().toShort())

    /**
     * A string primitive, so formats write the category as a plain string rather than a structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BleDeviceCategory", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: BleDeviceCategory) {
        encoder.encodeString(value.value.toString())
    }
}
