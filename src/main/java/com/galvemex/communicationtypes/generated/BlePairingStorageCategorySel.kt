/*
 * Two pairing storage categories, each tied to a Short wire value, with lookups from raw values.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
enum class BlePairingStorageCategorySel(val value: Short) {
	@SerialName("0")
	GALVEMEX_END_USER_DEVICE(0),
	@SerialName("1")
	FITTING_STATION(1),
	;
	companion object {
		/**
		 * first throws NoSuchElementException when no constant matches, for example value 2.
		 */
		fun createFromValue(value: Short): BlePairingStorageCategorySel = BlePairingStorageCategorySel.values().first { it.value == value }
		fun createFromValues(values: Array<Short>): Array<BlePairingStorageCategorySel> = values.map { createFromValue(it) }.toTypedArray()
	}
}
