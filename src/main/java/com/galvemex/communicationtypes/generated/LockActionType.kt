package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// GENERATED FILE. DO NOT EDIT!

@Serializable
enum class LockActionType (val value: Short) {
    @SerialName("0")
    UNLOCK(0),
    @SerialName("1")
    LOCK(1);

    companion object {
        fun createFromValue(value: Short): LockActionType {
            return LockActionType.values().first { it.value == value }
        }
        fun createFromValues(values: Array<Short>): Array<LockActionType> {
            return values.map { value -> LockActionType.createFromValue(value) }.toTypedArray()
        }
    }
}
