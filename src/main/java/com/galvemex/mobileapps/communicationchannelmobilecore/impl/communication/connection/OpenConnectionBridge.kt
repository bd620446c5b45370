/*
 * Opens, watches and closes one device connection for the bridge layer, turning the core's
 * asynchronous ConnectionObserver callbacks into a blocking open() result. open() requests a
 * connection, then polls the shared CriticalState until it turns Connected, moves past Connecting,
 * the cancellation token fires or the time budget is spent; once connected, it reads any requested
 * objects. The core callbacks update that state under one ReentrantLock, count down the latch
 * open() waits on, and post observer notifications and handle releases to a private HandlerThread.
 * The client handle must be null before open() starts; close(), a failure or a disconnect clears
 * it.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionDisconnectReasonBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionFailureErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionStateBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenErrorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenOptionsBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenResultBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.DeviceObjectReaderBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess.ObjectResponse
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.ObjectResponse as SamObjectResponse
import com.galvemex.mobilecore.OpenOptions
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class OpenConnectionBridge(
    private val device: Device
) : ConnectionManager.ConnectionObserver {
    /**
     * Started at construction. callbackHandler posts to its looper, so observer notifications and
     * handle releases run one at a time, in posting order, on this thread rather than on the
     * thread that invoked the callback.
     */
    private val thread: HandlerThread = HandlerThread("OpenConnectionBridgeCallbacks")
        .also { it.start() }
    private val callbackHandler = Handler(thread.looper)
    /**
     * Counted down only by onConnected and onConnectionFailed. open() replaces it under the lock
     * before each request, so a countdown left over from an earlier attempt cannot end the new
     * wait.
     */
    private var latch = CountDownLatch(1)
    /**
     * Private and never counted down in this class, so each await in open() blocks for the full
     * tokenCheckTimeout and returns false. It serves as the poll interval.
     */
    private var tokenCheckLatch = CountDownLatch(1)
    /**
     * Guards state and observers across open(), the public methods and the core callbacks.
     */
    private var lock = ReentrantLock()
    private var state: CriticalState = CriticalState()
    /**
     * Poll budget in milliseconds. With a tokenCheckTimeout of 500, the loop in open() polls at
     * most 15000 / 500 = 30 times before it stops waiting for a state change.
     */
    private var timeout = 15000L
    private var tokenCheckTimeout = 500L
    private var observers = ArrayList<OpenConnectionObserver>()

    /**
     * Blocks the caller until the connection opens, fails, is cancelled or times out, then reads
     * the requested objects. It returns an OpenResultBridge holding either the responses or
     * exactly one error. It throws IllegalArgumentException if a client handle is already held, so
     * close() or a disconnect must come first. Null options return a Cancelled connection error
     * without contacting the device.
     */
    fun open(options: OpenOptionsBridge?, requests: ArrayList<ObjectRequest>?): OpenResultBridge {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Opening connection for: ${Device(device)}"
        )
        // Becomes true once Connecting has been seen. A later move away from Connecting, for
        // example to Disconnected on failure, then ends the loop early.
        var connected = false
        var connectionState: ConnectionState = ConnectionState.Disconnected

        lock.withLock {
            if (state.clientHandle !== null) {
                Logger.connection.log(
                    BridgeLogLevel.DEBUG,
                    "Client handle is already set, connection state is: ${state.connectionState.name}"
                )
                throw (Unit).let { IllegalArgumentException(it.toString()) }
            }
        }

        if (options == null) {
            Logger.connection.log(BridgeLogLevel.ERROR, "Open options missing")
            return this.asResult(
                connectionError = ConnectionFailureReason.Cancelled,
                errorMessage = "Open options missing"
            )

        }
        val samOptions = OpenOptions(options)

        lock.withLock {
            // Reset to success so that only an onConnectionFailed for this request, which stores a
            // failure, makes the check after the wait report an error.
            state.connectionFailureReason = Result.success(Unit)
            latch = CountDownLatch(1)

            // The request is made while the lock is held. A callback on another thread that takes
            // the lock therefore finds clientHandle already stored.
            val clientHandle: Int = device.requestConnection(samOptions, this)
            Logger.connection.log(BridgeLogLevel.DEBUG, "Request made")
            state.clientHandle = clientHandle
        }

        connectionState = lock.withLock { state.connectionState }
        var elapsedTime = 0L
        // Example: onConnecting arrives during the first 500 ms wait, so connected becomes true
        // after that wait. If onConnectionFailed then sets Disconnected, the next pass breaks out
        // without spending the rest of the 15000 ms.
        while (elapsedTime < timeout) {

            connectionState = lock.withLock { state.connectionState }
            if (connectionState == ConnectionState.Connected) {
                // connection is opened, don't wait anymore!
                break
            }
            if (connected && connectionState != ConnectionState.Connecting) {
                // connecting was seen before and the state has moved on
                break
            }

            val stillWaiting = !tokenCheckLatch.await(tokenCheckTimeout, TimeUnit.MILLISECONDS)
            if (stillWaiting) {
                if (!connected) {
                    connected = lock.withLock { state.connectionState == ConnectionState.Connecting }
                }

                // Elapsed time is counted in whole ticks rather than measured, so time spent
                // outside the await is not included.
                elapsedTime += tokenCheckTimeout
                Logger.connection.log(BridgeLogLevel.DEBUG, "Check cancellation token")
                // Cancellation is checked once per tick, so a request is noticed within about
                // tokenCheckTimeout. The held handle is then released with a 0 argument and
                // cleared, and a Cancelled error is returned.
                if (options.cancellationToken().isCancellationRequested) {
                    lock.withLock {
                        if (state.clientHandle !== null && state.clientHandle != null) {
                            // The handle is released and cleared, so a later open() on this
                            // instance can request a new connection.
                            device.releaseConnection(state.clientHandle!!, 0L)
                            state.clientHandle = null
                        }
                    }
                    Logger.connection.log(BridgeLogLevel.DEBUG, "Cancel requested")
                    return this.asResult(
                        connectionError = ConnectionFailureReason.Cancelled,
                        errorMessage = "Cancel requested"
                    )
                }
                continue
            }
        }
        // Wait a bit longer till a connection state has been returned.
        val connectionStarted = latch.await(2, TimeUnit.SECONDS)

        if (!connectionStarted) {
            connectionState = ConnectionState.Disconnected
            connectionState = lock.withLock { state.connectionState }
            val disconnected: Boolean = connectionState != ConnectionState.Connected

            // Without a callback on the latch, any state other than Connected counts as failure,
            // whether the full time has elapsed or the wait ended early.
            if (disconnected) {
                // The connection was not established before the wait ended,
                // release this connection
                lock.withLock {
                    // onConnectionFailed and onDisconnected clear the handle themselves, so this
                    // release runs only when neither has fired.
                    if (state.clientHandle !== null && state.clientHandle != null) {
                        device.releaseConnection(state.clientHandle!!, 0L)
                        state.clientHandle = null
                    }
                }
                Logger.connection.log(BridgeLogLevel.ERROR, "Connection timeout")

                return this.asResult(
                    connectionError = ConnectionFailureReason.Failed,
                    errorMessage = "Timeout waiting for connection state to change"
                )
            }
        }

        // Holds a failure only if onConnectionFailed ran for this attempt, because open() reset it
        // to success before the request.
        val connectionResult = state.connectionFailureReason
        val connectionFailure = connectionResult.exceptionOrNull()
        // happy case: no failure, so the connection has been completed

        if (connectionFailure == null) {
            Logger.connection.log(
                BridgeLogLevel.DEBUG,
                "Connection with ${Device(device)} established"
            )
        } else if (connectionFailure is ConnectionFailedException) {
            // The failure becomes a connection error result named after its reason. Any other
            // exception type falls through to the object read below.
            val connectionError = connectionFailure.reason
            return this.asResult(connectionError = connectionError, errorMessage = connectionError.name)
        }

        // Objects are read only when a non-empty list is passed. A null or empty list skips
        // straight to an empty success result.
        if (requests != null && requests.isNotEmpty()) {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Requesting to read Object with ids: ${requests.map { it.objectId }}")
            val reader = DeviceObjectReaderBridge(device)
            val objectResponseResult = reader.readObjects(requests)
            // onSuccess is inline, so this return leaves open() itself with the responses. The
            // error handling below runs only on a failed read.
            objectResponseResult.onSuccess { objectResponse ->
                Logger.connection.log(BridgeLogLevel.DEBUG, "Reading finished successfully, all done!")
                return this.asResult(responses = objectResponse)
            }
            val readError = objectResponseResult.exceptionOrNull()
            // A CommunicationFailedException keeps its reason. Any other error, or none, is
            // reported as CommunicationFailed.
            val communicationError = if (readError is CommunicationFailedException) {
                readError.reason
            } else {
                CommunicationFailureReason.CommunicationFailed
            }
            Logger.connection.log(
                BridgeLogLevel.ERROR,
                "Reading failed with error: ${communicationError.name}"
            )
            return this.asResult(
                communicationError = communicationError,
                errorMessage = communicationError.name
            )
        }
        Logger.connection.log(BridgeLogLevel.DEBUG, "No SAM Objects to read, all done!")

        return this.asResult(responses = ArrayList())
    }

    /**
     * Maps the core's view of this client's connection to a bridge state. With no client handle,
     * it reports CLOSED without asking the device.
     */
    fun getConnectionState(): ConnectionStateBridge {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Connection state requested for ${Device(device)}"
        )

        var connectionState = ConnectionState.Disconnected
        // The device query runs while the lock is held. Callbacks and other methods that take the
        // lock wait until the query answers or its 15-second wait ends.
        lock.withLock {
            this.state.clientHandle?.let {
                // get client connection state
                connectionState = getClientConnectionState(it)
            }
        }

        return ConnectionStateBridge(connectionState)
    }

    /**
     * Turns the core's asynchronous state query into a blocking call. The callback stores the
     * state and counts down a local latch, and the method waits up to 15 seconds for it.
     */
    private fun getClientConnectionState(clientHandle: Int): ConnectionState {
        var connectionState = ConnectionState.Disconnected
        val latch = CountDownLatch(1)

        device.getClientConnectionStateAsync(clientHandle) {
            connectionState = it
            latch.countDown()
        }

        // On timeout, the method returns whatever the callback last wrote, which is Disconnected
        // if the callback has not run.
        val stillWaiting = !latch.await(15, TimeUnit.SECONDS)
        if(stillWaiting){
            Logger.connection.log(
                BridgeLogLevel.DEBUG,
                "Connection State: Countdown latch timed out - Returning state of ${connectionState.name}"
            )
        } else {
            Logger.connection.log(
                BridgeLogLevel.DEBUG,
                "Returning state of ${connectionState.name}"
            )
        }

        return connectionState
    }

    /**
     * Reports the reason stored by the last onDisconnected; onConnected resets it to null. The
     * bridge value and the log text are built under the lock, so both describe the same reason.
     */
    fun getDisconnectReason(): ConnectionDisconnectReasonBridge {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Disconnect reason called for ${Device(
                device
            )}"
        )
        val (result, info) = lock.withLock {
            Pair(
                ConnectionDisconnectReasonBridge(state.disconnectReason),
                "${state.disconnectReason?.name ?: "<not specified>"}"
            )
        }
        Logger.connection.log(BridgeLogLevel.DEBUG, "Returning DisconnectReason of: $info")
        return result
    }

    /**
     * Releases the current client handle and clears it, which allows a new open(). With no handle,
     * it only logs. This method does not notify observers itself.
     */
    fun close() {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Request to close the connection for ${Device(
                device
            )}"
        )

        lock.withLock {
            if (state.clientHandle !== null) {
                device.releaseConnection(state.clientHandle!!, 0L)
                state.clientHandle = null
            } else {
                Logger.connection.log(BridgeLogLevel.DEBUG, "Connection is not opened, ignoring the request")
            }
        }
    }

    /**
     * Adds an observer only once; a repeated registration of an equal observer is ignored.
     * Registered observers are told of later state changes on the callback thread.
     */
    fun registerObserver(observer: OpenConnectionObserver) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Request to add an observer for ${Device(
                device
            )}"
        )
        lock.withLock {
            if (observers.contains(observer)) {
                Logger.connection.log(BridgeLogLevel.DEBUG, "Observer is already registered")
                // This return leaves registerObserver from inside withLock, which still unlocks on
                // the way out.
                return
            }

            observers.add(observer)
        }
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Request to add an observer for ${Device(
                device
            )}"
        )
    }

    /**
     * Removes the observer by equality if it is present. For an unknown observer, it only logs.
     */
    fun unregisterObserver(observer: OpenConnectionObserver) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "Request to remove an observer for ${Device(
                device
            )}"
        )

        val found = lock.withLock {
            observers.remove(observer)
        }

        if (!found) {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Observer is not registered")
            return
        } else {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Observer was removed")
        }
    }

    /**
     * Marks the connection Connected, clears any earlier disconnect reason, and counts down the
     * latch so open() stops waiting. Observers receive OPEN with connectionEnded false.
     */
    override fun onConnected(device: Device, clientHandle: Int) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "onConnected called for ${Device(device)}"
        )
        lock.withLock {
            state.disconnectReason = null
            state.connectionState = ConnectionState.Connected
        }
        // Counted down after the state update, so open() reads Connected once the latch releases
        // it.
        latch.countDown()

        // Observers are notified on the callback thread, each loop walking a copy of the list taken
        // under the lock, so registering during the loop does not change what it walks.
        callbackHandler.post {
            for (observer in lock.withLock { ArrayList(this.observers) }) {
                observer.onConnectingStateChanged(
                    ConnectionStateBridge.OPEN,
                    device,
                    false
                )
            }
        }
    }

    /**
     * Records Connecting without touching the latch. open()'s poll loop picks this up to set its
     * connected flag.
     */
    override fun onConnecting(device: Device, clientHandle: Int) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "onConnecting called for ${Device(device)}"
        )
        lock.withLock {
            state.connectionState = ConnectionState.Connecting
        }

        callbackHandler.post {
            for (observer in lock.withLock { ArrayList(this.observers) }) {
                observer.onConnectingStateChanged(
                    ConnectionStateBridge.OPENING,
                    device,
                    false
                )
            }
        }
    }

    /**
     * Stores the failure reason for open(), clears the handle and marks the state Disconnected. It
     * then hands the release of the old handle, and a CLOSED notification with connectionEnded
     * true, to the callback thread.
     */
    override fun onConnectionFailed(
        device: Device,
        clientHandle: Int,
        reason: ConnectionFailureReason
    ) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "onConnectionFailed called for ${Device(
                device
            )} with reason ${reason.name}"
        )
        var lastClientHandle: Int? = null
        lock.withLock {
            lastClientHandle = state.clientHandle
            state.connectionFailureReason = Result.failure(ConnectionFailedException(reason))
            state.clientHandle = null
            state.connectionState = ConnectionState.Disconnected
        }
        // Posted, so the release runs after this callback returns and outside the lock. It uses
        // the handle captured before clearing.
        callbackHandler.post {
            lastClientHandle?.let {
                // release the handle that was in use before the failure
                device.releaseConnection(it, 0L)
            }
        }
        callbackHandler.post {
            for (observer in lock.withLock { ArrayList(this.observers) }) {
                observer.onConnectingStateChanged(
                    ConnectionStateBridge.CLOSED, device,
                    true
                )
            }
        }
        // Counted down last, after the failure is stored, so open() reads the failure once it
        // wakes.
        latch.countDown()

    }

    /**
     * Same steps as onConnectionFailed, except that it stores the disconnect reason instead of a
     * failure and does not count down the latch.
     */
    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "onDisconnected called for ${Device(device)}"
        )
        var lastClientHandle: Int? = null
        lock.withLock {
            lastClientHandle = state.clientHandle
            state.disconnectReason = reason
            state.clientHandle = null
            state.connectionState = ConnectionState.Disconnected
        }
        callbackHandler.post {
            lastClientHandle?.let {
                // release the handle that was in use before the disconnect
                device.releaseConnection(it, 0L)
            }
        }
        callbackHandler.post {
            for (observer in lock.withLock { ArrayList(this.observers) }) {
                observer.onConnectingStateChanged(
                    ConnectionStateBridge.CLOSED, device,
                    true
                )
            }
        }
    }

    /**
     * Only records Disconnecting and tells observers CLOSING with connectionEnded false. The
     * handle stays held until onDisconnected.
     */
    override fun onDisconnecting(device: Device, clientHandle: Int) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "onDisconnecting called for ${Device(device)}"
        )
        lock.withLock {
            state.connectionState = ConnectionState.Disconnecting
        }
        callbackHandler.post {
            for (observer in lock.withLock { ArrayList(this.observers) }) {
                observer.onConnectingStateChanged(
                    ConnectionStateBridge.CLOSING, device,
                    false
                )
            }
        }
    }

    /**
     * Only logs; the stored state is left unchanged.
     */
    override fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions) {
        Logger.connection.log(
            BridgeLogLevel.DEBUG,
            "onOpenOptionsChanged called for ${Device(
                device
            )}"
        )

    }

    /**
     * Builds the single result that open() returns. A communication error wins over a connection
     * error, which wins over responses; passing none of them throws IllegalArgumentException.
     * Example: asResult(connectionError = Cancelled, errorMessage = "Cancel requested") gives null
     * responses and an error holding only the connection part.
     */
    private fun asResult(
        responses: List<SamObjectResponse>? = null,
        communicationError: CommunicationFailureReason? = null,
        connectionError: ConnectionFailureReason? = null,
        errorMessage: String = "<unknown>"
    ): OpenResultBridge {
        if (communicationError !== null) {
            return OpenResultBridge(
                null,
                OpenErrorBridge(
                    CommunicationFailureReasonBridge(communicationError)
                        .let { CommunicationFailureErrorBridge(it, errorMessage) },
                    null
                )
            )
        }
        if (connectionError !== null) {
            return OpenResultBridge(
                null,
                OpenErrorBridge(
                    null,
                    ConnectionFailureReasonBridge(connectionError)
                        .let { ConnectionFailureErrorBridge(it, errorMessage) }
                )
            )
        }
        if (responses !== null) {
            // Each core response is wrapped in the bridge ObjectResponse. An empty list gives a
            // successful result with no responses.
            return OpenResultBridge(ArrayList(responses.map { ObjectResponse(it) }), null)
        }
        throw IllegalArgumentException("Expected either error or responses")
    }

}
