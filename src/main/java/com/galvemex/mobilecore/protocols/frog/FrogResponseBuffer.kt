/*
 * Collects the raw chunks of one FroG response as data frames. The first chunk becomes the start
 * frame, whose announced total sets the expected length, and each later chunk becomes a
 * continuation frame. Each add compares the payload gathered so far against that total, and the
 * response counts as complete only on an exact match.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.protocols.errors.FrogResponsePduTooBigError
import com.galvemex.mobilecore.protocols.errors.FrogResponseUnexpectedSizeError
import com.galvemex.mobilecore.protocols.frog.frames.ContinuationDataFrame
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame
import com.galvemex.mobilecore.protocols.frog.frames.StartDataFrame
import com.galvemex.mobilecore.utils.ResponseBuffer

class FrogResponseBuffer : ResponseBuffer<DataFrame, UByteArray> {
    override val responses = mutableListOf<DataFrame>()
    /**
     * This is the same list object as responses, not a copy.
     */
    val frames = responses

    @Throws(FrogResponsePduTooBigError::class)
    override fun add(response: UByteArray): Result<Unit> {
        if (responses.isEmpty()) {
            responses.add(StartDataFrame.fromData(response))
        } else {
            responses.add(ContinuationDataFrame.fromData(response))
        }

        // Example: a 4-byte start chunk announcing 5 gives currentLength 3. A 2-byte continuation
        // then reaches 5 and completes the response, while a 3-byte one reaches 6 and fails,
        // though the frame stays in the list.
        return if (currentLength > expectedLength) {
            Result.failure(FrogResponseUnexpectedSizeError())
        } else {
            Result.success(Unit)
        }
    }

    fun isEmpty(): Boolean {
        return frames.isEmpty()
    }

    override fun toString(): String {
        return "FrogResponseBuffer(frames=$frames, isResponseComplete=${isResponseComplete()}, currentLength=$currentLength, expectedLength=$expectedLength)"
    }

    override fun isResponseComplete(): Boolean {
        return responses.isNotEmpty() && expectedLength == currentLength
    }

    // The first byte of the start frame holds the total size and is not counted
    private val currentLength: Int
        get() = responses.sumOf { response: DataFrame -> response.size } - 1

    private val expectedLength: Int
        get() {
            val firstFrame = responses.firstOrNull() as StartDataFrame?
            return firstFrame?.totalMessageSize ?: -1
        }
}
