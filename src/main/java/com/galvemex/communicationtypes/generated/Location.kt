package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// GENERATED FILE. DO NOT EDIT!

@Serializable
enum class Location (val value: Short) {
    @SerialName("0")
    RAM(0),
    @SerialName("1")
    NVM(1),
    @SerialName("2")
    RAM_AND_NVM(2);

    companion object {
        fun createFromValue(value: Short): Location {
            return Location.values().first { it.value == value }
        }
        fun createFromValues(values: Array<Short>): Array<Location> {
            return values.map { value -> Location.createFromValue(value) }.toTypedArray()
        }
    }
}
