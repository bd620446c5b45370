package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON name of each constant is its numeric value as a string, so JSON carries "3" and not
 * "GESTURE_PERFORMED_FULLY".
 */
@Serializable
public enum class SsmpGestureAuthState(public val value: Short) {
    /**
     * The status of gestures to authenticate is not relevant for this command and the app shall ignore this byte.
     */
    @SerialName("0")
    NOT_TRIGGERED(0),

    /**
     * The SSP waits for the user to perform a gesture to authenticate.
     */
    @SerialName("1")
    WAITING_FOR_GESTURE(1),

    /**
     * The SSP has detected partially a successful gesture to authenticate. The second part of the motion still has to be performed.
     */
    @SerialName("2")
    GESTURE_PERFORMED_PARTIALLY(2),

    /**
     * The SSP has detected a successful gesture to authenticate.
     */
    @SerialName("3")
    GESTURE_PERFORMED_FULLY(3),

    /**
     * The SSP has detected a wrong gesture. Neither the first nor the second part of the gesture were performed correctly.
     */
    @SerialName("4")
    WRONG_GESTURE_PERFORMED(4);

    public companion object {
        /**
         * Throws NoSuchElementException when no constant has this value, for example 5.
         */
        public fun createFromValue(value: Short): SsmpGestureAuthState = SsmpGestureAuthState.values().first { it.value == value }

        /**
         * Keeps input order; a single unknown value makes the whole call throw.
         */
        public fun createFromValues(values: Array<Short>): Array<SsmpGestureAuthState> = values.map { SsmpGestureAuthState.createFromValue(it) }.toTypedArray()
    }
}
