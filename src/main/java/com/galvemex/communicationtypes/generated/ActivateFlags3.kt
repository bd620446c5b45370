/*
 * Wraps a raw activation flag short in a BitSet subclass, passing the value to set at
 * construction, and is serialized by ActivateFlags3Serializer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

// Flags for device ACTIVATE commands
@Serializable(with = ActivateFlags3Serializer::class)
data class ActivateFlags3(val value: Short) : BitSet() {
	
	init {
		set(value)
	}
	
	companion object {
		val FORCE_ACTIVE_VENT_STATE = ActivateFlags3(1)
		val NO_FLAG_SET = ActivateFlags3(0)
		
		/**
		 * Accepts any short, including combinations not named by the constants; equality compares
		 * value, so ActivateFlags3(1) equals FORCE_ACTIVE_VENT_STATE.
		 */
		fun createFromValue(value: Short) : ActivateFlags3 =
		ActivateFlags3(value)
		
		fun createFromValues(values: Array<Short>) : Array<ActivateFlags3> =
		values.map { createFromValue(it) }.toTypedArray()
	}
}
