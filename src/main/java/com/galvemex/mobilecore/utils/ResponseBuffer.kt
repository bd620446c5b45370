package com.galvemex.mobilecore.utils

import com.galvemex.mobilecore.protocols.errors.FrogResponsePduTooBigError

/**
 * A [ResponseBuffer] collects PDUs responses in the [add] function.
 * It aggregates them, and is able to expose them via the [responses] property, once they are completed.
 * @param R The type of the aggregated [responses]
 * @param A The type of the [response] that is added via [add]
 */
internal interface ResponseBuffer<R, A> : Resettable {

    /**
     * The FROG responses to build a sanity check from.
     */
    val responses: MutableList<R>

    /**
     * Boolean indicating whether or not the response is complete.
     */
    fun isResponseComplete(): Boolean

    /**
     * Adds a FROG response to the buffer.
     * @param response The FROG response part (PDU)
     */
    @Throws(FrogResponsePduTooBigError::class)
    fun add(
        response: A
    ): Result<Unit>

    /**
     * Resets the buffer and implicitly sets all properties to their respective default values.
     */
    override suspend fun reset() {
        // Only the list is cleared here; implementations with extra state such as completion flags
        // must override reset() to clear it too.
        responses.clear()
    }
}
