/*
 * Converts an implant configuration, made of a ground selection and an enabled flag, to and from
 * bytes. On construction, each property is wrapped in an Enum8 or Bool8 value. `serialize` writes
 * these wrappers in field order through a StreamSerializableStream. The companion reads them back
 * in the same order and maps the raw enum value through `ImplantGround.createFromValue`.
 * `deserializeArrayFrom` decodes several fixed-size records from one buffer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Describes the configuration of the cochlear implants.
 */
@Serializable
public data class ImplantConfiguration(

    /**
     * Get the signal ground for implant processor
     */
    public val implantGround: ImplantGround,

    /**
     * Checks if IntelliLink control is enabled
     */
    public val intelliLinkEnabled: Boolean

) : StructureType
{
    // `@Transient` keeps the wrapper out of kotlinx serialization, so only the two constructor
    // properties are encoded there.
    @Transient
    private val _implantGround = Enum8(implantGround.value)

    @Transient
    private val _intelliLinkEnabled = Bool8(intelliLinkEnabled)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte>
    {
        val stream = StreamSerializableStream(
            byteOrder = byteOrder
        )
        // Writing ground first and the flag second must match the read order in `deserializeFrom`,
        // or the fields decode from the wrong bytes.
        stream.serialize(_implantGround)
        stream.serialize(_intelliLinkEnabled)

        return stream.bytes
    }

    public companion object 
    {
        // Size of one record and the stride `deserializeArrayFrom` uses, so it must equal the
        // length `serialize` produces.
        const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ImplantConfiguration 
        {
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder
            )
            // `createFromValue` uses `first`, which throws `NoSuchElementException` when the byte
            // matches neither CASE (0) nor RING (1).
            val implantGround = ImplantGround.createFromValue(Enum8.deserializeFrom(stream).get())
            val intelliLinkEnabled = Bool8.deserializeFrom(stream).get()
            return ImplantConfiguration(
                implantGround = implantGround,
                intelliLinkEnabled = intelliLinkEnabled
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ImplantConfiguration> 
        {
            val structure = mutableListOf<ImplantConfiguration>()
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder
            )
            // With count zero, `repeat` runs nothing and an empty array is returned.
            repeat(count) { structure += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
            return structure.toTypedArray()
        }
    }
}
