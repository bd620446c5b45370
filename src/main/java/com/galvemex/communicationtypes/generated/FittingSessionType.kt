package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// region Generated Code. Do not edit.
@Serializable
enum class FittingSessionType(val value: Short) {
    @SerialName("0")
    LOCAL_FITTING(value=0),
    @SerialName("1")
    REMOTE_FITTING(value=1),;

    companion object {
        fun createFromValue(value: Short) =
            FittingSessionType.values().first { it.value == value }
        fun createFromValues(values: Array<Short>) =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
