/*
 * Encodes ActivateFlags3 as the decimal string of its short value and parses that string back, so
 * FORCE_ACTIVE_VENT_STATE becomes "1" and "1" becomes ActivateFlags3(1).
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivateFlags3Serializer : KSerializer<ActivateFlags3> {
	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ActivateFlags3", PrimitiveKind.STRING)
	override fun serialize(encoder: Encoder, value: ActivateFlags3) {
		encoder.encodeString(value.value.toString())
	}
	
	override fun deserialize(decoder: Decoder): ActivateFlags3 {
		val string = decoder.decodeString()
		// toShort throws NumberFormatException for non-numeric text or values outside the short
		// range, such as "40000".
		return ActivateFlags3(string.toShort())
	}
}
