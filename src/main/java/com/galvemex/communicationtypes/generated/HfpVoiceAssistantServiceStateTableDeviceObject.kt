/*
 * Wraps DynamicServiceStateDescriptor entries as the HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE array
 * device object. The element count and start offset given at construction fix its selector, while
 * equality and the hash follow the descriptors in order plus the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HfpVoiceAssistantServiceStateTableDeviceObject (
	override val content: Array<DynamicServiceStateDescriptor>,
	private val offset: Int = 0
) : ArrayDeviceObject<DynamicServiceStateDescriptor> {

	/**
	 * An empty array at offset 0 gives ElementSelector(0, 0); the selector is not recomputed
	 * afterwards.
	 */
	override val selector: ElementSelector = ElementSelector(content.size, offset)
	override val id: DeviceObjectId = DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE

	/**
	 * Data classes compare arrays by reference, so content is compared element by element; offset
	 * and selector are not compared.
	 */
	override fun equals(other: Any?): Boolean {
	    if (this === other) return true
	    // Rejects null and any other class before the cast below.
	    if (javaClass != other?.javaClass) return false

	    other as HfpVoiceAssistantServiceStateTableDeviceObject

	    if (!content.contentEquals(other.content)) return false
		if (id != other.id) return false

	    return true
	}

	/**
	 * Uses only the fields equals uses.
	 */
	override fun hashCode(): Int {
		var result = content.contentHashCode()
		result = 31 * result + id.hashCode()
		return result
	}

}
