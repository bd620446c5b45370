/*
 * Serializes a DeviceDescriptor as its raw unsigned byte array and rebuilds it from those bytes
 * through DeviceDescriptor.from, so the encoded form is just the bytes, not a structure of named
 * fields.
 */
package com.galvemex.mobilecore.device.descriptor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializer for [DeviceDescriptor] */
object DeviceDescriptorSerializer : KSerializer<DeviceDescriptor> {

    /**
     * Reusing the byte-array serializer's descriptor makes formats treat this value exactly like a
     * plain UByteArray.
     */
    override val descriptor: SerialDescriptor = UByteArraySerializer().descriptor

    override fun serialize(encoder: Encoder, value: DeviceDescriptor) {
        encoder.encodeSerializableValue(UByteArraySerializer(), value.asUByteArray)
    }

    override fun deserialize(decoder: Decoder): DeviceDescriptor {
        val bytes = decoder.decodeSerializableValue(UByteArraySerializer())
        return DeviceDescriptor.from(bytes)
    }
}
