/*
 * Runs credit-based flow control over a Bluetooth LE GATT service. initialize connects the device,
 * subscribes to rx-data and tx-credits notifications, waits for a first tx credit count, and then
 * launches three coroutines in the injected scope. Those coroutines consume incoming rx data, fold
 * credit notifications into a shared MutableStateFlow, and drain inDown into MTU-sized frames that
 * are written only once enough credits are available. The State, guarded by stateMutex, owns those
 * jobs and that credit flow, and dispose only acts after initialize has stored it. Failures while
 * processing rx or tx data are sent up through outUp as failed Results.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.bluetooth.gatt.GattError
import com.galvemex.mobilecore.protocols.BottomProtocol
import com.galvemex.mobilecore.protocols.errors.FrogAlreadyInitialized
import com.galvemex.mobilecore.protocols.errors.FrogConnectionTimeoutError
import com.galvemex.mobilecore.protocols.errors.FrogError
import com.galvemex.mobilecore.protocols.errors.FrogSendMessageWaitingCreditsError
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.UByteArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Frog @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted internal val device: GalvemexBluetoothDevice,
    frogLoggerFactory: FrogLoggerFactory,
) : BottomProtocol() {

    companion object {
        private const val INITIAL_RX_CREDITS = 65535
    }

    data class State(
        val txCreditsFlow: MutableStateFlow<Int>,
        val listenForRxDataJob: Job,
        val listenForTxCreditsJob: Job,
        val listenForTxDataJob: Job,
    )

    /**
     * Null until initialize succeeds; initialize refuses to run again while it is non-null.
     */
    internal var state: State? = null
    internal val logger = frogLoggerFactory.create(device)
    private val stateMutex = Mutex()

    suspend fun initialize(): Result<Unit> {
        return try {
            stateMutex.withLock {
                // withLock is inline, so this return leaves initialize and still releases the
                // mutex.
                if (state != null) return Result.failure(FrogAlreadyInitialized)

                // Each getOrThrow turns a failed Result into an exception, so every setup failure
                // ends in the cleanup in the catch below.
                if (device.connectionState.value != BleConnectionState.CONNECTED) device.connect().getOrThrow()
                val rxDataFlow = device.registerForNotifications(FrogService.rxDataCharacteristic).getOrThrow()
                val txCreditsDataFlow =
                    device.registerForNotifications(FrogService.txCreditsCharacteristic).getOrThrow()

                // If no credit response arrives within 2000 ms, withTimeout throws
                // TimeoutCancellationException, which the catch maps to
                // FrogConnectionTimeoutError.
                val initialTxCredits = withTimeout(2000L) { waitForTxCreditsResponse(
                    initializationBlock = {
                        // Upon initialization re-request both rx and tx credits
                        FrogInitialTxCreditsTask(this@Frog).invoke()
                    },
                    txCreditsFlow = txCreditsDataFlow,
                    rxDataFlow = rxDataFlow,
                ) }.getOrThrow()
                val txCreditsFlow = MutableStateFlow(initialTxCredits)

                // The jobs are launched in the external scope, so they keep running after
                // initialize returns.
                this.state = State(
                    txCreditsFlow = txCreditsFlow,
                    listenForRxDataJob = scope.launch { listenForRxData(rxDataFlow) },
                    listenForTxCreditsJob = scope.launch { listenForTxCredits(txCreditsDataFlow, txCreditsFlow) },
                    listenForTxDataJob = scope.launch { listenForTxData(txCreditsFlow) },
                )
                logger.logConnected()
                Result.success(Unit)
            }
        } catch (throwable: Exception) {
            // Cleanup runs for any failed step, including registrations that never succeeded.
            device.unregisterForNotifications(FrogService.rxDataCharacteristic)
            device.unregisterForNotifications(FrogService.txCreditsCharacteristic)
            device.disconnect()
            Result.failure(
                when (throwable) {
                    is TimeoutCancellationException -> FrogConnectionTimeoutError(throwable)
                    else -> throwable
                }
            )
        }
    }

    override suspend fun dispose() {
        // Does nothing when state is null.
        withStateLockedOrNull {
            FrogDisposeSequence(frog = this, state = it, disposeSuper = { super.dispose() }).invoke()
        }
    }

    internal suspend fun listenForRxData(rxData: Flow<UByteArray>) {
        // Each call to listenForRxData gets its own response buffer and rx credit counter.
        val frogResponseBuffer = FrogResponseBuffer()
        val rxCreditsAllocatedFlow = MutableStateFlow(0)

        rxData
            .onEach { bytes ->
                handleRxData(frogResponseBuffer, rxCreditsAllocatedFlow, bytes)
            }.catch {
                // catch completes the flow after reporting, so rx listening stops at the first
                // error.
                notifyError(it)
            }
            .collect()
    }

    internal suspend fun listenForTxCredits(
        txData: Flow<UByteArray>,
        txCreditsFlow: MutableStateFlow<Int>,
    ) {
        // With no catch here, an exception ends this job instead of being sent through outUp.
        TxCreditsFlow(txData)
            .onEach { tx ->
                handleTxCredits(txCreditsFlow, tx)
            }
            .collect()
    }

    internal suspend fun listenForTxData(txCreditsFlow: MutableStateFlow<Int>) {
        // The loop runs until inDown is closed, and a failing message is reported without ending
        // the loop.
        for (bytearray in inDown) {
            try {
                val mtu = device.getMtu()
                val dataFrames = with(DataFrame) { bytearray.splitInDataFrames(mtu) }
                logger.logIncomingRequest(bytearray, dataFrames)
                dataFrames.forEach { dataFrame ->
                    waitForEnoughCredits(txCreditsFlow, dataFrame.size)
                    device.writeValue(FrogService.txDataCharacteristic, dataFrame.data).getOrThrow()
                    // The atomic update keeps increments made concurrently by listenForTxCredits.
                    txCreditsFlow.getAndUpdate { oldValue -> oldValue - dataFrame.size }
                }
            } catch (throwable: Exception) {
                val error = when (throwable) {
                    is GattError -> throwable
                    is FrogError -> throwable
                    is TimeoutCancellationException -> FrogSendMessageWaitingCreditsError()
                    else -> throwable
                }
                this.notifyError(error)
            }
        }
    }

    internal suspend fun sendNewlyAvailableRxCredits(flow: MutableStateFlow<Int>): Result<Unit> {
        // The threshold is 65535 / 2 = 32767 in integer division, so 32767 pending credits are
        // held back and 32768 are sent.
        val availableRxCredits = flow.value
        // Only send once above half of the UShort maximum
        return if (availableRxCredits > UShort.MAX_VALUE.toInt() / 2) {
            val result = sendRxCredits(availableRxCredits)
            if (result.isSuccess) {
                // Subtracting the value that was sent, rather than resetting to zero, keeps
                // credits added between the read and this update. For example, 40000 sent while
                // 500 more arrived leaves 500.
                flow.update { it - availableRxCredits }
                result
            } else
                result
        } else {
            Result.success(Unit)
        }
    }

    internal suspend fun sendRxCredits(rxCredits: Int): Result<Unit> {
        val rxCreditsByteArray = rxCredits.toCreditsByteArray()
        // The credits are logged whether or not the write succeeded.
        return device.writeValue(FrogService.rxCreditsCharacteristic, rxCreditsByteArray).also {
            logger.logCreditsSent(rxCreditsByteArray)
        }
    }

    private suspend fun waitForEnoughCredits(flow: StateFlow<Int>, requiredCredits: Int) {
        // With enough credits there is no wait and no timeout. For example, 10 available for a
        // 20-credit frame waits up to 3000 ms for the value to reach at least 20.
        if (flow.value < requiredCredits) {
            logger.logWaitingForCredits(flow.value, requiredCredits)
            withTimeout(3000L) {
                flow.first { it >= requiredCredits }
            }
        }
    }

    internal suspend fun notifyError(throwable: Throwable) {
        logger.logError(throwable)
        this.outUp.send(Result.failure(throwable))
    }

    /**
     * block runs while holding the non-reentrant mutex, so it must not call initialize or this
     * method again. The result is null both when state is null and when block returns null.
     */
    internal suspend fun <T> withStateLockedOrNull(block: suspend (State) -> T?): T? = stateMutex.withLock {
        state?.let {
            block(it)
        }
    }
}
