/*
 * Formats and emits the protocol router's log lines for one Bluetooth device, prefixing each with
 * a tag that carries that device's address. Most methods forward a fixed or lightly formatted
 * message at debug, warning or error level. HP request results take a longer path: the response
 * list is cut at the first response matching a condition, and a shared formatter prints that slice
 * plus a count of the rest. Instances come from an assisted factory that supplies the device,
 * while the logger is injected.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.device.infodb.HpMaxPdus
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.w
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.errors.HpNackError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.utils.toHexString
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ProtocolRouterLogger @AssistedInject constructor(
    @Assisted private val galvemexBluetoothDevice: GalvemexBluetoothDevice,
    private val logger: Logger
){
    /**
     * Computed once at construction from the device address.
     */
    private val TAG = "[${galvemexBluetoothDevice.address}]ProtocolRouter:"

    fun logHpMaxPdu(hpMaxPdus: HpMaxPdus) {
        logger.d { "$TAG hpMaxPdu: ${hpMaxPdus.singleCommand}, hpMultiCommandMaxPdu: ${hpMaxPdus.multiCommand}" }
    }

    fun logHpRequests(requests: List<HpRequest>) {
        logger.d { "$TAG Sending ${requests.size} HP requests:\n${requests.joinToString(separator = "\n") { it.toString() }}" }
    }

    fun logSendFragment(packet: UByteArray) {
        logger.d { "$TAG Sending packet [${packet.toHexString()}]" }
    }

    fun logProtocolRouterAlreadyInitialised() {
        logger.w { "$TAG Already initialised" }
    }

    fun logResetProtocols() {
        logger.d { "$TAG Resetting protocols" }
    }

    fun logResetButNotInitialised() {
        logger.w { "$TAG Trying to reset, but we are already disposed" }
    }

    fun logDisposingProtocols() {
        logger.d { "$TAG Disposing protocols" }
    }

    fun logProtocolRouterError(error: Throwable) {
        logger.e { "$TAG ${error.stackTraceToString()}" }
    }

    fun logHpRequestsResults(hpResult: Result<List<HpCommandResponse>>) {
        // A success is logged at debug level with its responses; any failure is logged at error
        // level.
        val exception = hpResult.exceptionOrNull()
        if (exception == null) {
            logger.d { hpResponsesSuccessString(hpResult.getOrThrow()) }
        } else {
            logger.e { hpResponsesErrorString(exception) }
        }
    }

    private fun hpResponsesSuccessString(responses: List<HpCommandResponse>): String {
        val ackSubList = sliceResponsesByCondition(responses) { it.isAck }

        return toHpResultString(ackSubList, isSuccess = true)
    }

    private fun hpResponsesErrorString(throwable: Throwable): String {
        if (throwable is HpMultipleRequestsError && throwable.cause is HpNackError) {
            // Each entry yields either its successful response or the response carried by its
            // failure, read as an HpNackError, so the list keeps one response per request.
            val responses = throwable.results.map { it.getOrNull() ?: (it.exceptionOrNull() as HpNackError).hpCommandResponse }
            val ackSubList = sliceResponsesByCondition(responses) { !it.isAck }
            return toHpResultString(ackSubList, isSuccess = false)
        }

        return "$TAG Received HP error: $throwable"
    }

    private fun sliceResponsesByCondition(responses: List<HpCommandResponse>, conditionBlock: (HpCommandResponse) -> Boolean): Pair<Int, List<HpCommandResponse>> {
        // Slice ends at the first match, inclusive, or at the last element when none matches; e.g.
        // ACK, ACK, NACK, ACK with a non-ACK condition gives indices 0..2. An empty list gives
        // 0..-1, an empty slice.
        val ackSubListEndIndex = responses.indexOfFirst(conditionBlock).takeIf { it != -1 } ?: responses.lastIndex
        return Pair(responses.size, responses.slice(0..ackSubListEndIndex))
    }

    private fun toHpResultString(pair: Pair<Int, List<HpCommandResponse>>, isSuccess: Boolean): String {
        val (responsesSize, slicedResponses) = pair
        val errorPostfix = if (!isSuccess) " with error" else ""
        // With the example above, 4 minus 3 leaves 1, printed as "and 1 more NACKs"; that tail
        // line only appears when the slice is shorter than the full list.
        val moreResponsesCount = responsesSize - slicedResponses.size
        return "$TAG Received $responsesSize HP responses$errorPostfix:\n${slicedResponses.joinToString(separator = "\n") { it.toString() }}${if (responsesSize != slicedResponses.size) "\nand $moreResponsesCount more ${if(isSuccess) "ACKs" else "NACKs"}" else ""}"
    }
}
