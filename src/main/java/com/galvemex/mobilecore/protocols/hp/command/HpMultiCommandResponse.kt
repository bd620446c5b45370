/*
 * Parses and rebuilds HP multi-command response frames. `from` first checks the leading protocol
 * id byte. `split` then reads the remaining bytes as consecutive length-prefixed responses and
 * hands each slice to HpCommandResponse.from, and the first failure aborts the whole parse. `pdu`
 * re-serialises the frame behind the HP id, and the ack helpers summarise the per-command results.
 */
package com.galvemex.mobilecore.protocols.hp.command

import com.galvemex.mobilecore.protocols.ProtocolType
import com.galvemex.mobilecore.protocols.errors.HpWrongProtocolIdError
import com.galvemex.mobilecore.protocols.protocolCheck
import com.galvemex.mobilecore.utils.SanityChecker

class HpMultiCommandResponse(val hpCommandResponses: List<HpCommandResponse>) {

    val pdu: UByteArray
        get() {
            var pdu: UByteArray = ubyteArrayOf(ProtocolType.HP.id)

            this.hpCommandResponses.forEach {
                pdu += it.pdu
            }

            return pdu
        }

    companion object: SanityChecker {

        fun from(pdu: UByteArray): Result<HpMultiCommandResponse> {
            sanityCheck(pdu).getOrElse { return Result.failure(it) }

            return split(pdu).map { HpMultiCommandResponse(it) }
        }

        override fun sanityCheck(data: UByteArray): Result<Unit> {
            if (!data.protocolCheck(ProtocolType.HP)) {
                return Result.failure(
                    HpWrongProtocolIdError(
                        actual = data.firstOrNull()
                    )
                )
            }
            return Result.success(Unit)
        }

        private fun split(pdu: UByteArray): Result<List<HpCommandResponse>> {
            val responses = mutableListOf<HpCommandResponse>()

            // Drops the protocol id byte. A frame holding only that byte gives an empty payload
            // and therefore an empty response list.
            val payload = pdu.sliceArray(1..<pdu.size)
            var index = 0

            while (index < payload.size) {
                // The length byte counts the bytes after it, so the slice also includes the length
                // byte itself. For example, a length of 3 at index 0 takes payload[0..3], which is
                // four bytes.
                val lenTotal = getLength(payload, index) + 1

                // Rejects a length that runs past the end, returning a failure instead of letting
                // sliceArray throw. For example, payload size 5 with index 2 and lenTotal 4 gives
                // 4 > 3, so it fails.
                if (lenTotal > payload.size - index) {
                    return Result.failure(
                        IndexOutOfBoundsException(
                            "Response length $lenTotal at index $index exceeds payload size ${payload.size}"
                        )
                    )
                }

                // Select bytes start ... (lenTotal + startIndices)
                val bytes = payload.sliceArray(index ..< index + lenTotal)

                HpCommandResponse.from(bytes).let {
                    when {
                        it.isSuccess -> {
                            responses.add(it.getOrThrow())
                            index += lenTotal
                        }

                        it.isFailure -> return Result.failure(it.exceptionOrNull()!!)
                    }
                }
            }

            return Result.success(responses)
        }

        private fun getLength(pdu: UByteArray, startIndex: Int): Int {
            // UByte.toInt is unsigned, so each length lies in 0..255.
            return pdu[startIndex].toInt()
        }
    }

    fun isAck(): Boolean {
        // `all` is true on an empty list, so a frame with no responses counts as acknowledged.
        return this.hpCommandResponses.all { it.isAck }
    }

    // All nacks
    fun getAllNackErrors(): List<Pair<HpCommandType, AckType>> {
        return this.hpCommandResponses.filter{ !it.isAck }.map { Pair(it.hpCommandType, it.ack) }
    }

}
