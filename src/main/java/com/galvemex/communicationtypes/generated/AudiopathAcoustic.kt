/*
 * Lists acoustic audio path codes. The serial names carry the decimal codes, and the companion
 * decodes raw Short values.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudiopathAcoustic(val value: Short) {
	@SerialName("0") OMNIENV(0),

	@SerialName("1") ACOUSTICPHONE(1),

	@SerialName("2") OMNIENVSIDE(2),

	@SerialName("3") DIRFD(3),

	@SerialName("4") DIRFDBACK(4),

	@SerialName("5") OMNIBACKENV(5),

	@SerialName("6") OMNI3RDENV(6),

	@SerialName("7") BINBF(7),

	/**
	 * Codes 8 through 254 match no constant, so decoding them throws.
	 */
	@SerialName("255") NONE(255);



	companion object {
		/**
		 * Throws NoSuchElementException when no constant has the given code.
		 */
		fun createFromValue(value: Short) = AudiopathAcoustic.values().first { it.value == value }
		fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
	}
}
