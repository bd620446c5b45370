/*
 * Presents a table of BtClassicPairingActivationState records as an array device object under a
 * fixed id. The selector describes which element range the content covers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BtClassicPairingActivationStateTableDeviceObject (
    override val content: Array<BtClassicPairingActivationState>,
    private val offset: kotlin.Int = 0
) : ArrayDeviceObject<BtClassicPairingActivationState>
{
    /**
     * The count follows content.size and the offset defaults to 0, so 4 records give count 4
     * starting at offset 0.
     */
    override val selector = ElementSelector(count = content.size, offset = offset)

    /**
     * Compares content element by element plus the id; offset and selector take no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BtClassicPairingActivationStateTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * The same id is used for every instance.
     */
    override val id = DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE
}
