/*
 * Two-state switch whose members carry the Short codes 0 and 1, which also serve as their
 * serialized names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Set(public val value: Short)
{
	@SerialName("0")
	OFF(0),

	@SerialName("1")
	ON(1);

	public companion object
	{
		// first throws NoSuchElementException for any code other than 0 or 1, so one unknown
		// element also makes createFromValues throw.
		public fun createFromValue(value: Short): Set = values().first { e -> e.value == value }

		public fun createFromValues(values: Array<Short>): Array<Set> = values.map { value -> createFromValue(value) }.toTypedArray()
	}
}
