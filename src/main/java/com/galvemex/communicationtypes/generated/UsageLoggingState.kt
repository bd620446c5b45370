/*
 * Maps the numeric codes 0 and 1 to the two logging states, either one at a time or for whole
 * arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UsageLoggingState(val value: kotlin.Short) {
	@SerialName("0")
	SUSPENDED(0.toShort()),
	@SerialName("1")
	RUNNING(1.toShort());

	companion object {
		fun createFromValue(value: kotlin.Short): UsageLoggingState {
			// Throws NoSuchElementException for any unknown code, and createFromValues fails on
			// the first such code.
			return UsageLoggingState.values().first { it.value == value }
		}

		fun createFromValues(values: Array<kotlin.Short>): Array<UsageLoggingState> {
			return values.map { createFromValue(it) }.toTypedArray()
		}
	}
}
