/*
 * Wraps an array of XDomEqBarkBandMapping as the device object with id X_DOM_EQ_BAND_MAPPING,
 * along with a selector built from the array size and a start offset. Equality, hashing and the
 * text form are written by hand so that the array is compared and printed by content rather than
 * by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
@Suppress(
    "DataClassContainsFunctions",
    "RedundantSuppression",
    "SpellCheckingInspection",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE"
)
public data class XDomEqBandMappingDeviceObject(
    override val content: Array<XDomEqBarkBandMapping>,
    private val offset: Int = 0,
) : ArrayDeviceObject<XDomEqBarkBandMapping> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.X_DOM_EQ_BAND_MAPPING

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as XDomEqBandMappingDeviceObject
        // offset is not compared, so objects with equal content but different offsets count as
        // equal.
        if (!content.contentEquals(other.content)) return false

        return id == other.id
    }

    public override fun hashCode(): Int {
        // Uses the same fields as equals (content and id, but not offset), so equal objects hash
        // alike.
        var result: Int = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "XDomEqBandMappingDeviceObject(content=${content.contentToString()}, " +
                "offset=$offset)"
    }
}
