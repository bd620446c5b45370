/*
 * Adapts one paired device to the Device interface by turning each call into a request on the
 * controller's mcBridge and turning the bridge's reply types and failure codes back into library
 * types. Every overridden Device method runs under deviceLock, and the data-transfer methods check
 * connectionManager.isConnected first, reporting NotConnected (or, for the packet senders, doing
 * nothing) without touching the bridge when the link is down. Blocking operations (object writes,
 * HP requests, memory reads, file reads and writes) wait on a CountDownLatch that the bridge
 * callback counts down, and a timeout turns a missing reply into CommunicationFailed. Asynchronous
 * ones (readAsync, readRssi, writeMemory) hand the bridge reply straight to the caller's closure.
 * Registered observers receive start and end events around object and file transfers, and the
 * companion object converts enums between the library and bridge type sets.
 */
package com.galvemex.mobilecore

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The handle, name and descriptor are mutable because updateConnectionInfo can replace all three
 * later, so every bridge call reads pairedDeviceHandle at call time rather than from a cached
 * copy.
 */
internal class DeviceImpl(

        var mobileCoreController: MobileCoreController,
        override var pairedDeviceHandle: String,
        override var bluetoothName: String,
        override var descriptor: DeviceDescriptor) : Device {

    internal var totalRecv: Int = 0
    /**
     * totalSend grows by the payload size of each sendPacket call made while connected;
     * sendHpPacket and the other transfer methods do not add to it.
     */
    internal var totalSend: Int = 0

    /**
     * Built once in init with this device as its owner; updateConnectionInfo keeps its descriptor
     * and handle in step with this object's own fields.
     */
    internal var connectionManager: ConnectionManagerImpl

    /**
     * The readAsync bridge callback iterates this list without taking deviceLock, and a
     * CopyOnWriteArrayList iterates over a snapshot, so a register or unregister running at the
     * same time does not disturb that loop.
     */
    internal var objectReaderObservers: MutableList<ObjectReader.Observer> = CopyOnWriteArrayList()
    /**
     * These plain lists are changed and iterated in this class only while deviceLock is held,
     * which is what keeps their use consistent across threads.
     */
    internal var objectWriterObservers: MutableList<ObjectWriter.Observer> = mutableListOf()
    internal var fittingChannelObservers: MutableList<FittingChannel.PacketReceivedObserver> = mutableListOf()
    internal var fileReaderObservers: MutableList<FileReader.Observer> = mutableListOf()
    internal var fileWriterObservers: MutableList<FileWriter.Observer> = mutableListOf()
    /**
     * Holds one wrapper per registered ObjectObserver; mcBridge only ever sees the wrapper, so
     * unregistering must find it here by the wrapped observer.
     */
    internal var objectNotifierObservers: MutableList<ObjectNotifierObserverImpl> = mutableListOf()
    internal var notifTableChangeObservers: MutableList<ObjectNotifier.NotificationTableChangeObserver> = mutableListOf()

    /**
     * Serializes all Device calls on this instance; the blocking methods keep it while they wait
     * on their latch, so one slow transfer holds back every other call on this device for up to
     * that transfer's timeout.
     */
    internal val deviceLock = Object()
    private val logService: LogService
    private val transactionalityBugService: TransactionalityBugService

    init {
        // connectionManager is built before logService and transactionalityBugService are
        // assigned, so it is given those services directly from the controller instead of from
        // this object's fields.
        connectionManager = ConnectionManagerImpl(
                mobileCoreController,
                pairedDeviceHandle,
                descriptor,
                this,
                mobileCoreController.analyticsLoggerImpl,
                mobileCoreController.logService,
                mobileCoreController.transactionalityBugService
        )
        logService = mobileCoreController.logService
        transactionalityBugService = mobileCoreController.transactionalityBugService
    }

    /**
     * Update connection information of the device
     * @param pairedDeviceHandle Device handle
     * @param bluetoothName Name of the device
     * @param descriptor Device descriptor
     */
    internal fun updateConnectionInfo(pairedDeviceHandle: String,
                                      bluetoothName: String,
                                      descriptor: DeviceDescriptor) {
        // Both this device and connectionManager must see the new values; any bridge call made
        // after this returns uses the new pairedDeviceHandle.
        this.pairedDeviceHandle = pairedDeviceHandle
        this.bluetoothName = bluetoothName
        this.descriptor = descriptor
        connectionManager.descriptor = descriptor
        connectionManager.pairedDeviceHandle = pairedDeviceHandle
    }

    /**
     * Register object reader observer to receive callback through the [ObjectReader.Observer] interface
     * @param observer
     */
    override fun registerObserver(observer: ObjectReader.Observer) {
        // The contains check makes registration idempotent: registering the same observer twice
        // keeps a single entry, so it gets one callback per event.
        synchronized(deviceLock) {
            if (!objectReaderObservers.contains(observer)) {
                objectReaderObservers.add(observer)
            }
        }
    }

    /**
     * Register object writer observer to receive callback through the [ObjectWriter.Observer] interface.
     * @param observer
     */
    override fun registerObserver(observer: ObjectWriter.Observer) {
        synchronized(deviceLock) {
            if (!objectWriterObservers.contains(observer)) {
                objectWriterObservers.add(observer)
            }
        }
    }

    /**
     * Register objects observer to receive notifications from the device through the [ObjectNotifier.ObjectObserver] interface.
     * Only connected device can be registered as an observer.
     * @param ids
     * @param observer
     */
    override fun registerObserver(ids: Set<ObjectId>, observer: ObjectNotifier.ObjectObserver) {
        synchronized(deviceLock) {
            // When the device is not connected the call returns without registering anything and
            // without an error, so the caller gets no sign that nothing was registered.
            if (connectionManager.isConnected) {
                // add observer
                if (objectNotifierObservers.firstOrNull { it.observer == observer } != null) {
                    // A repeat registration of an already wrapped observer throws AssertionError,
                    // unlike the other registerObserver overloads, which ignore duplicates.
                    throw AssertionError()
                }

                // The wrapper is stored before the bridge registration so that unregisterObserver
                // can later find it and hand the same instance back to the bridge.
                val oobs = ObjectNotifierObserverImpl(observer, this, logService)
                objectNotifierObservers.add(oobs)

                // register observer to device
                val observedIdsList = mutableListOf<Short>()
                // Each id is narrowed with toShort, which keeps only its low 16 bits; for example
                // 65537 becomes 1.
                ids.forEach { observedIdsList.add(it.id.toShort()) }

                // Ids that became equal after narrowing collapse into one entry of the set.
                val observedIdsSet = HashSet<Short>(observedIdsList)

                // The bridge gets oobs, not the caller's observer, as its notification target.
                mobileCoreController.mcBridge.registerNotifications(pairedDeviceHandle, observedIdsSet, oobs)
            }
        }
    }

    /**
     * Register a change in notification table to [ObjectNotifier.NotificationTableChangeObserver]
     * @param observer
     */
    override fun registerObserver(observer: ObjectNotifier.NotificationTableChangeObserver) {
        synchronized(deviceLock) {
            if (!notifTableChangeObservers.contains(observer)) {
                notifTableChangeObservers.add(observer)
            }
        }
    }

    /**
     * Register a fitting channel observer to receive callbacks through [FittingChannel.PacketReceivedObserver]
     * @param observer
     */
    override fun registerObserver(observer: FittingChannel.PacketReceivedObserver) {
        synchronized(deviceLock) {
            if (!fittingChannelObservers.contains(observer)) {
                // disableNotifications runs only when a new, not yet listed fitting-channel
                // observer is added, and it runs before that observer is stored; registering the
                // same observer again does not call it.
                mobileCoreController.mcBridge.disableNotifications(pairedDeviceHandle)

                this.fittingChannelObservers.add(observer)
            }
        }
    }

    /**
     * Register a file reader observer to receive callbacks through [FileReader.Observer]
     * @param observer
     */
    override fun registerObserver(observer: FileReader.Observer) {
        synchronized(deviceLock) {
            if (!fileReaderObservers.contains(observer)) {
                fileReaderObservers.add(observer)
            }
        }
    }

    /**
     * Register a file writer observer to receive callbacks through [FileWriter.Observer]
     * @param observer
     */
    override fun registerObserver(observer: FileWriter.Observer) {
        synchronized(deviceLock) {
            if (!fileWriterObservers.contains(observer)) {
                fileWriterObservers.add(observer)
            }
        }
    }

    /**
     * Unregister an object reader observer
     * @param observer
     */
    override fun unregisterObserver(observer: ObjectReader.Observer) {
        synchronized(deviceLock) {
            objectReaderObservers.remove(observer)
        }
    }

    /**
     * Unregister an object writer observer
     * @param observer
     */
    override fun unregisterObserver(observer: ObjectWriter.Observer) {
        synchronized(deviceLock) {
            objectWriterObservers.remove(observer)
        }
    }

    /**
     * Unregister observer from receiving notifications from the device
     * @param observer
     */
    override fun unregisterObserver(observer: ObjectNotifier.ObjectObserver) {
        synchronized(deviceLock) {
            // Lookup is by equality of the wrapped observer; an observer that was never
            // registered, or was offered while disconnected, finds no wrapper and nothing happens.
            objectNotifierObservers.firstOrNull { it.observer == observer }?.let { oops ->
                mobileCoreController.mcBridge.unregisterNotifications(pairedDeviceHandle, oops)
                // Dropping the wrapper after the bridge call lets the same observer be registered
                // again later without tripping the duplicate check.
                objectNotifierObservers.remove(oops)
            }
        }
    }

    /**
     * Removing an observer that is not in the list leaves the list unchanged; the same holds for
     * the overloads below.
     */
    override fun unregisterObserver(observer: ObjectNotifier.NotificationTableChangeObserver) {
        synchronized(deviceLock) {
            notifTableChangeObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FittingChannel.PacketReceivedObserver) {
        synchronized(deviceLock) {
            fittingChannelObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FileReader.Observer) {
        synchronized(deviceLock) {
            fileReaderObservers.remove(observer)
        }
    }

    override fun unregisterObserver(observer: FileWriter.Observer) {
        synchronized(deviceLock) {
            fileWriterObservers.remove(observer)
        }
    }

    /**
     * Request the connection with applied open options.
     * @param options Open options specifying the desired connection configuration of the device.
     * @param observer Observer that is notified on connection state changes of the client connection.
     * @return Handle associated with the client device connection specified by the [observer] parameter.
     */
    override fun requestConnection(options: OpenOptions, observer: ConnectionManager.ConnectionObserver): Int {
        return synchronized(deviceLock) {
            // addPairedDevice runs on every call and before the connection request; the returned
            // Int is whatever client handle connectionManager assigns.
            mobileCoreController.addPairedDevice(this)
            connectionManager.requestConnection(options, observer)
        }
    }

    /**
     * Refresh an existing connection with applied open options
     * @param clientHandle Client connection handle assigned with [requestConnection]
     * @param options Open options specifying the desired connection configuration of the device
     */
    override fun refreshConnection(clientHandle: Int, options: OpenOptions) {
        synchronized(deviceLock) {
            // Delegates under deviceLock, so a connection change cannot interleave with a transfer
            // that is running on this device.
            connectionManager.refreshConnection(clientHandle, options)
        }
    }

    /**
     * Releases a previously established client device connection by the given parameter [clientHandle].
     * The object referenced by the [clientHandle] must not be accessed anymore.
     * @param clientHandle Client connection handle assigned with [Device.requestConnection]
     * @param releaseDelayMs  Delay the releasing of a connection with a delay in milliseconds
     */
    override fun releaseConnection(clientHandle: Int, releaseDelayMs: Long) {
        synchronized(deviceLock) {
            // releaseDelayMs is passed through unchanged; how the delay is applied is up to
            // connectionManager.
            connectionManager.releaseConnection(clientHandle, releaseDelayMs)
        }
    }

    /**
     * Change the connection mode for an existing connection with applied open options
     * @param clientHandle Client connection handle assigned with [requestConnection]
     * @param connectionMode Connection mode the existing connection to be changed to
     */
    override fun changeConnectionMode(clientHandle: Int, connectionMode: OpenOptions.ConnectionMode) {
        synchronized(deviceLock) {
            connectionManager.changeConnectionMode(clientHandle, connectionMode)
        }
    }

    /**
     * Reboots the devices
     */
    override fun reboot() {
        synchronized(deviceLock) {
            // A disconnected device is skipped silently: nothing is logged, no analytics event is
            // sent and the bridge is not called.
            if (!connectionManager.isConnected) {
                return
            }

            logService.info(TAG, "rebootHd")
            val properties = HashMap<String, String>()
            // The analytics event carries the current connectionId from connectionManager.
            properties["ConnectionId"] = connectionManager.connectionId
            mobileCoreController.analyticsLoggerImpl.logEvent("da_reboot", properties)

            // The fitting side is sent as its enum ordinal narrowed to a byte, so the order of the
            // FittingSide constants is what the bridge receives.
            val fittingSide = descriptor.fittingSide.ordinal.toByte()

            // The reboot request is issued before the disconnect for the same handle.
            mobileCoreController.mcBridge.reboot(pairedDeviceHandle)
            mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, fittingSide, true)
        }
    }

    /**
     * Reads the RSSI value of the device
     * @param result Result of reading the RSSI containing optional value and reason of failure if any
     */
    override fun readRssi(result: (Device.RssiResult) -> Unit) {
        // When connected, result runs later from the bridge callback with the rssi and the mapped
        // error, and any exception thrown by result there is caught and logged; when disconnected,
        // result runs at once on the calling thread inside deviceLock with a null rssi, and its
        // exceptions reach the caller.
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                mobileCoreController.mcBridge.readRssi(pairedDeviceHandle) { _, rssi, error ->
                    logService.info(TAG, "onRssiRead: $rssi, error: ${error?.toString()}")
                    try {
                        result(Device.RssiResult(rssi, getCommunicationFailureReason(error)))
                    } catch (e: Exception) {
                        logService.error(TAG, "Exception: " + e.message)
                    }
                }
            } else {
                result(Device.RssiResult(
                        rssi = null,
                        communicationFailureReason = CommunicationFailureReason.NotConnected))
            }
        }
    }


    /**
     * Get the current connection state of a client defined by the given client identifier
     * @param clientHandle Client connection handle assigned with [requestConnection]
     * @param result Closure called on retrieving the current connection state
     */
    override fun getClientConnectionStateAsync(clientHandle: Int?,
                                               result: (connectionState: ConnectionState) -> Unit) {
        synchronized(deviceLock) {
            // clientHandle may be null and is passed on as is; the closure is invoked by
            // connectionManager.
            connectionManager.getClientConnectionStateAsync(clientHandle, result)
        }
    }

    /**
     * Return the currently applied [OpenOptions] or null, if no connection is established.
     * @return the currently applied [OpenOptions] or null, if no connection is established
     */
    override fun getCurrentlyAppliedOpenOptions(): OpenOptions? {
        return synchronized(deviceLock) {
            connectionManager.getCurrentlyAppliedOpenOptions()
        }
    }

    /**
     * Request object read asynchronous
     * @param requests List of read requests
     * @param priority Priority for accessing the objects for the read operation
     * @param result Result of the read requests
     */
    override fun readAsync(requests: List<ObjectRequest>,
                           priority: ObjectAccessPriority,
                           result: (ObjectReader.ReadResult) -> Unit) {
        synchronized(deviceLock) {
            // onObjectReadStart fires before the connection check, so every start is paired with
            // an onObjectReadEnd, either from the bridge callback or from the NotConnected branch
            // below.
            objectReaderObservers.forEach { obs -> obs.onObjectReadStart(requests) }
            if (connectionManager.isConnected) {
                val byNativeObjectId = ArrayList<MCObjectRequest>()
                requests.forEach { objectRequest ->

                    val arrayContext: MCArrayContext? = objectRequest.context?.let { MCArrayContext(it.offset.toShort(), it.count.toByte()) }
                    byNativeObjectId.add(MCObjectRequest(objectRequest.id.id.toShort(), arrayContext))
                }
                // The bridge call returns before the reply arrives, so readAsync does not block;
                // the lambda runs when the reply comes and does not take deviceLock.
                mobileCoreController.mcBridge.readObjects(pairedDeviceHandle, byNativeObjectId, getPriority(priority))
                { _, mcObjectResponses, error ->
                    logService.info(TAG, "onObjectReadAsync, responses: " + mcObjectResponses.size + ", error: " + error?.toString())
                    val objectResponses = mutableListOf<ObjectResponse>()
                    // Each bridge response is widened back with toInt into an ObjectResponse,
                    // keeping the order the bridge returned.
                    for (objectResponse in mcObjectResponses) {

                        val arrayContext: ArrayContext? = objectResponse.arrayContext?.let {
                            ArrayContext(it.offset.toInt(), it.count.toInt())
                        }
                        val objResp = ObjectResponse(ObjectId(objectResponse.objectId.toInt()), arrayContext, ObjectPayload(objectResponse.content))
                        objectResponses.add(objResp)
                    }
                    try {
                        // Observers are told before result; if an observer or result throws, the
                        // remaining calls are skipped and the exception is only logged.
                        objectReaderObservers.forEach { obs -> obs.onObjectReadEnd(objectResponses, getCommunicationFailureReason(error)) }
                        result(ObjectReader.ReadResult(objectResponses, getCommunicationFailureReason(error)))
                    } catch (e: Exception) {
                        logService.error(TAG, "Exception: " + e.message)
                    }
                }
            } else {
                // The not-connected path calls observers and result immediately on the calling
                // thread, with an empty response list.
                objectReaderObservers.forEach { obs -> obs.onObjectReadEnd(mutableListOf(), CommunicationFailureReason.NotConnected) }
                result(ObjectReader.ReadResult(response = mutableListOf(), communicationFailureReason = CommunicationFailureReason.NotConnected))
            }
        }
    }

    /**
     * Blocks the caller, optionally applies the transactionality fix first, then sends all
     * messages in one bridge call and waits for its reply; it returns null on success or the
     * failure reason.
     */
    override fun write(values: List<ObjectMessage>): CommunicationFailureReason? {
        synchronized(deviceLock) {
            // Set by the bridge callbacks and read after the latch wait, so it ends up as the
            // mapped error (null for success), or CommunicationFailed after a timeout.
            var communicationFailureReason: CommunicationFailureReason? = null
            objectWriterObservers.forEach { obs -> obs.onObjectWriteStart(values) }

            if (connectionManager.isConnected) {
                // The check is made per serial number on every write; only when it reports a fix
                // as needed does the write first wait up to 3 seconds for
                // applyTransactionalityFix.
                if (transactionalityBugService.getIsFixNeeded(descriptor.serialNumber)) {
                    val latch = CountDownLatch(1)
                    mobileCoreController.mcBridge.applyTransactionalityFix(pairedDeviceHandle) { _, error ->
                        logService.info(TAG, "transactionalityBugService: onFixApplied, error: " + error?.toString())
                        communicationFailureReason = getCommunicationFailureReason(error)
                        latch.countDown()
                        // The serial number is recorded as fixed only when the fix callback
                        // reports no error.
                        if (error == null) {
                            transactionalityBugService.setFixIsApplied(descriptor.serialNumber)
                        }
                    }
                    var result = latch.await(3, TimeUnit.SECONDS)
                    if (!result) {
                        logService.error(TAG, "applyTransactionalityFix timed out")
                        communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                    }
                    // A fix that failed or timed out ends the call with that reason before any
                    // object is written.
                    if (communicationFailureReason != null) {
                        return communicationFailureReason
                    }
                } else {
                    logService.debug(TAG, "transactionalityBugService: fix not needed")
                }

                val latch = CountDownLatch(1)
                val mcObjectRequests = ArrayList<MCObjectMessage>()
                var byteCount = 0
                // Each message becomes an MCObjectMessage with its id narrowed to Short and its
                // context narrowed as in readAsync, while byteCount sums only the content sizes
                // for the timeout below.
                for (objectRequest in values) {

                    var arrayContext: MCArrayContext? = null
                    if (objectRequest.context != null) {
                        arrayContext = MCArrayContext(objectRequest.context.offset.toShort(),
                                objectRequest.context.count.toByte())
                    }
                    val objRequest = MCObjectMessage(objectRequest.objectId.id.toShort(), arrayContext, objectRequest.content.content)
                    byteCount += objectRequest.content.content.size
                    mcObjectRequests.add(objRequest)
                }
                // Writes always use HIGH_PRIORITY, whereas readAsync maps the priority the caller
                // chose.
                mobileCoreController.mcBridge.writeObjects(pairedDeviceHandle, mcObjectRequests, MCPriority.HIGH_PRIORITY) { _, error ->
                    logService.info(TAG, "onObjectWrite, error: " + error?.toString())
                    communicationFailureReason = getCommunicationFailureReason(error)
                    latch.countDown()
                }
                // one second per 60 bytes (a third of that in high throughput mode) plus 5 seconds
                var expectedDuration = byteCount / 60L
                val openOptions = connectionManager.getCurrentlyAppliedOpenOptions()
                // With no applied open options, null fails this comparison and the normal rate is
                // used.
                if (openOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
                    expectedDuration /= 3
                }
                val result = latch.await(expectedDuration + 5, TimeUnit.SECONDS)
                if (!result) {
                    logService.error(TAG, "writeObjects timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
                // Observers get the end event after either the reply or the timeout, with the same
                // reason that is returned.
                objectWriterObservers.forEach { obs ->
                    obs.onObjectWriteEnd(communicationFailureReason)
                }
                return communicationFailureReason
            }
            // Disconnected writes still fire onObjectWriteStart above, then end with NotConnected
            // without any bridge call.
            communicationFailureReason = CommunicationFailureReason.NotConnected
            objectWriterObservers.forEach { obs ->
                obs.onObjectWriteEnd(CommunicationFailureReason.NotConnected)
            }
            return communicationFailureReason
        }
    }

    /**
     * Send a packet to the device as a byte array
     * @param data Packet data Byte Array
     */
    override fun sendPacket(data: ByteArray) {
        // No reply is awaited; on a disconnected device the packet is dropped and the caller gets
        // no signal.
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                logService.info(TAG, "sendPacket, length: ${data.size}")
                // totalSend counts the bytes before the bridge call is made, so it counts packets
                // that were handed over, not ones confirmed by the device.
                totalSend += data.size
                mobileCoreController.mcBridge.sendPacket(pairedDeviceHandle, data)
            }
        }
    }

    /**
     * Same fire-and-forget behaviour as sendPacket, but these bytes are not added to totalSend.
     */
    override fun sendHpPacket(commandId: Byte, payload: ByteArray) {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                logService.info(TAG, "sendHpPacket, commandId: $commandId,length: ${payload.size}")
                mobileCoreController.mcBridge.sendHpPacket(pairedDeviceHandle, commandId, payload)
            }
        }
    }

    override fun sendHpRequests(hpRequests: List<HpRequest>): HpAccess.SendHpResult {
        synchronized(deviceLock) {
            var responses: List<HpResponse> = listOf()
            var communicationFailureReason: CommunicationFailureReason? = null
            if (connectionManager.isConnected) {
                // An empty request list is answered with DeviceLogicError without calling the
                // bridge.
                if (hpRequests.isEmpty()) {
                    return HpAccess.SendHpResult(responses, CommunicationFailureReason.DeviceLogicError)
                }
                val mcHpRequests = ArrayList<MCHpRequest>()
                hpRequests.forEach { hpRequest ->
                    mcHpRequests.add(MCHpRequest(
                            hpRequest.hpCommandId.toByte(),
                            hpRequest.payload.toByteArray(),
                            hpRequest.responseSize.toByte()))
                }
                val latch = CountDownLatch(1)
                mobileCoreController.mcBridge.sendHpRequests(pairedDeviceHandle, mcHpRequests) { _, hpRequestResult, error ->
                    logService.info(TAG, "sendHpRequests, response size: ${hpRequestResult.size}, error: ${error?.toString()}")
                    // Replies are turned back into unsigned types; the ack byte is mapped through
                    // HpAccess.AckType.from.
                    responses = hpRequestResult.map { mcResponse ->
                        HpResponse(
                                mcResponse.hpCommandId.toUByte(),
                                HpAccess.AckType.from(mcResponse.ack.toUByte()),
                                mcResponse.payload.toUByteArray()
                        )
                    }
                    communicationFailureReason = getCommunicationFailureReason(error)
                    latch.countDown()
                }
                // The timeout is a fixed 5 seconds, however many requests are sent.
                val result = latch.await(5, TimeUnit.SECONDS)
                if (!result) {
                    logService.error(TAG, "sendHpRequests timed out")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
                // After a timeout, responses is still the empty list unless the callback had
                // already replaced it.
                return HpAccess.SendHpResult(responses, communicationFailureReason)
            }
            return HpAccess.SendHpResult(responses, CommunicationFailureReason.NotConnected)
        }
    }

    override fun readMemory(memType: MemoryType, memReadRequests: List<MemoryReader.MemoryReadRequest>): MemoryReader.MemoryReadResult {
        synchronized(deviceLock) {
            var memBuffers: List<MemoryBuffer> = listOf()
            var communicationFailureReason: CommunicationFailureReason? = null
            if (connectionManager.isConnected) {
                // An empty request list is answered with DeviceLogicError and no bridge call, as
                // in sendHpRequests.
                if (memReadRequests.isEmpty()) {
                    return MemoryReader.MemoryReadResult(
                            data = listOf(),
                            communicationFailureReason = CommunicationFailureReason.DeviceLogicError
                    )
                }
                val mcMemReadRequests = ArrayList<MCMemoryReadRequest>()
                var nofBytes = 0;
                memReadRequests.forEach { memReadRequest ->
                    mcMemReadRequests.add(MCMemoryReadRequest(
                            memReadRequest.address.toInt(),
                            memReadRequest.length.toInt()
                    ))
                    // nofBytes sums the requested lengths only to size the timeout below.
                    nofBytes += memReadRequest.length.toInt()
                }
                val latch = CountDownLatch(1)
                mobileCoreController.mcBridge.memReadMemory(pairedDeviceHandle, getMemoryType(memType), mcMemReadRequests) { _, memoryBlocks, error ->
                    logService.info(TAG, "memReadMemory, response size: ${memoryBlocks.size}, error: ${error?.toString()}")
                    memBuffers = memoryBlocks.map { memoryBlock ->
                        MemoryBuffer(
                                memoryBlock.address.toUInt(),
                                memoryBlock.data.toUByteArray()
                        )
                    }
                    communicationFailureReason = getCommunicationFailureReason(error)
                    latch.countDown()
                }
                // one second per 200 bytes plus 5 seconds
                val timeout : Long = nofBytes/200L + 5
                logService.info(TAG, "memReadMemory nofBytes = $nofBytes timeout = $timeout")
                val result = latch.await(timeout, TimeUnit.SECONDS)
                if (!result) {
                    logService.error(TAG, "memReadMemory timed out (nofBytes = $nofBytes, timeout = $timeout)")
                    communicationFailureReason = CommunicationFailureReason.CommunicationFailed
                }
                return MemoryReader.MemoryReadResult(memBuffers, communicationFailureReason)
            }
            return MemoryReader.MemoryReadResult(
                    data = listOf(),
                    communicationFailureReason = CommunicationFailureReason.NotConnected
            )
        }
    }

    /**
     * Unlike readMemory, this does not block: result is called later from the bridge callback, or
     * at once on the calling thread for an empty list or a disconnected device.
     */
    override fun writeMemory(memType: MemoryType, memBuffers: List<MemoryBuffer>, result: (CommunicationFailureReason?) -> Unit) {
        synchronized(deviceLock) {
            if (connectionManager.isConnected) {
                if (memBuffers.isEmpty()) {
                    result(CommunicationFailureReason.DeviceLogicError)
                    return
                }
                val mcMemoryWriteRequests = ArrayList<MCMemoryBlock>()
                // Each buffer's unsigned address and data are converted to the signed Int and
                // ByteArray that MCMemoryBlock takes.
                memBuffers.forEach { memBuffer ->
                    mcMemoryWriteRequests.add(MCMemoryBlock(
                            memBuffer.address.toInt(),
                            memBuffer.data.toByteArray()
                    ))
                }
                mobileCoreController.mcBridge.memWriteMemory(
                        pairedDeviceHandle, getMemoryType(memType), mcMemoryWriteRequests) {
                    _, error ->
                    logService.info(TAG, "onWriteDone, error: " + error?.toString())
                    try {
                        // Exceptions thrown by result inside the bridge callback are caught and
                        // only logged.
                        result(getCommunicationFailureReason(error))
                    } catch (e: Exception) {
                        logService.error(TAG, "Exception: " + e.message)
                    }
                }
            } else {
                result(CommunicationFailureReason.NotConnected)
            }
        }
    }

    /**
     * Named files go to the bridge as name.value, while observers receive the FileName itself.
     */
    override fun readFile(name: FileName): FileReader.FileReadResult {
        synchronized(deviceLock) {
            return readFileInt(name.value, name)
        }
    }

    override fun readPartialFile(name: FileName, start: Int, length: Int): FileReader.FilePartialReadResult {
        synchronized(deviceLock) {
            return readPartialFileInt(name.value, name, start, length)
        }
    }

    /**
     * Numeric ids are sent as their decimal string, so 7 becomes "7", and observers see
     * FileName.Unknown.
     */
    override fun readFile(id: Int): FileReader.FileReadResult {
        synchronized(deviceLock) {
            return readFileInt(id.toString(), FileName.Unknown)
        }
    }

    override fun readPartialFile(id: Int, start: Int, length: Int): FileReader.FilePartialReadResult {
        synchronized(deviceLock) {
            return readPartialFileInt(id.toString(), FileName.Unknown, start, length)
        }
    }

    /**
     * Expects the caller to hold deviceLock; each public read wrapper takes it before calling
     * here.
     */
    private fun readFileInt(rawFileName: String, fileName: FileName): FileReader.FileReadResult {
        var fileData = ByteArray(0)
        var communicationFailureReason: CommunicationFailureReason? = null

        // The start event fires before the connection check, so a NotConnected result is still
        // reported to observers as a read with empty data.
        fileReaderObservers.forEach { obs -> obs.onFileReadStart(fileName) }
        if (!connectionManager.isConnected) {
            communicationFailureReason = CommunicationFailureReason.NotConnected
            fileReaderObservers.forEach { obs -> obs.onFileReadEnd(fileName, fileData, CommunicationFailureReason.NotConnected) }
            return FileReader.FileReadResult(fileData, communicationFailureReason)
        }

        val latch = CountDownLatch(1)
        // Only the data and error from the bridge callback are used; its other parameters are
        // ignored.
        mobileCoreController.mcBridge.readFile(pairedDeviceHandle, rawFileName) { _, _, data, error ->
            logService.info(TAG, "onFileRead, size: " + data.size + ", error: " + error?.toString())
            fileData = data
            communicationFailureReason = getCommunicationFailureReason(error)
            latch.countDown()
        }
        // The timeout is 30 seconds, or 25 in HighThroughput mode, whatever the file size.
        var timeout = 30
        val openOptions = connectionManager.getCurrentlyAppliedOpenOptions()
        if (openOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
            timeout = 25
        }
        val result = latch.await(timeout.toLong(), TimeUnit.SECONDS)
        if (!result) {
            logService.error(TAG, "readFile timed out")
            communicationFailureReason = CommunicationFailureReason.CommunicationFailed
        }
        // On a timeout, observers and the caller get whatever fileData holds at that moment, an
        // empty array unless the callback has already arrived.
        fileReaderObservers.forEach { obs -> obs.onFileReadEnd(fileName, fileData, communicationFailureReason) }

        return FileReader.FileReadResult(fileData, communicationFailureReason)
    }

    /**
     * Same flow as readFileInt, but the bridge is asked only for length bytes starting at offset.
     */
    private fun readPartialFileInt(rawFileName: String, fileName: FileName, offset: Int, length: Int): FileReader.FilePartialReadResult {
        var fileData = ByteArray(0)
        var communicationFailureReason: CommunicationFailureReason? = null

        fileReaderObservers.forEach { obs -> obs.onFileReadStart(fileName) }
        if (!connectionManager.isConnected) {
            communicationFailureReason = CommunicationFailureReason.NotConnected
            fileReaderObservers.forEach { obs -> obs.onFileReadEnd(fileName, fileData, CommunicationFailureReason.NotConnected) }
            // The result echoes the requested offset and length, not values derived from the size
            // of the data that came back.
            return FileReader.FilePartialReadResult(fileData, offset, length, communicationFailureReason)
        }

        val latch = CountDownLatch(1)
        // Only the data and error from the bridge callback are used; the four leading parameters
        // are ignored.
        mobileCoreController.mcBridge.readPartialFile(pairedDeviceHandle, rawFileName, offset, length) { _, _, _, _, data, error ->
            logService.info(TAG, "onPartialFileRead, size: " + data.size + ", error: " + error?.toString())
            fileData = data
            communicationFailureReason = getCommunicationFailureReason(error)
            latch.countDown()
        }
        var timeout = 30
        val openOptions = connectionManager.getCurrentlyAppliedOpenOptions()
        if (openOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
            timeout = 25
        }
        val result = latch.await(timeout.toLong(), TimeUnit.SECONDS)
        if (!result) {
            logService.error(TAG, "readPartialFile timed out")
            communicationFailureReason = CommunicationFailureReason.CommunicationFailed
        }
        fileReaderObservers.forEach { obs -> obs.onFileReadEnd(fileName, fileData, communicationFailureReason) }

        // On a timeout, fileData stays empty while offset and length still report the request.
        return FileReader.FilePartialReadResult(fileData, offset, length, communicationFailureReason)
    }

    override fun writeFile(name: FileName, data: ByteArray): CommunicationFailureReason? {
        synchronized(deviceLock) {
            return writeFileInt(name.value, name, data)
        }
    }

    /**
     * sliceArray(start..start+length-1) takes length bytes from start: start 10 and length 4 gives
     * indices 10 to 13, and length 0 gives an empty range and an empty array; a range past the end
     * of data throws before any observer is told.
     */
    override fun writeFileSlice(name: FileName, data: ByteArray, start: Int, length: Int): CommunicationFailureReason? {
        synchronized(deviceLock) {
            // The checksum is computed over the whole data array, not only the slice, and start is
            // also used as the offset in the file.
            return writePartialFileInt(name.value, name, data.sliceArray(start..(start + length - 1)), start, MCBridge.calculateChecksum(data))
        }
    }

    override fun writeFile(id: Int, data: ByteArray): CommunicationFailureReason? {
        synchronized(deviceLock) {
            // As with reads, a numeric id is sent as its decimal string and observers see
            // FileName.Unknown.
            return writeFileInt(id.toString(), FileName.Unknown, data)
        }
    }

    override fun writeFileSlice(id: Int, data: ByteArray, start: Int, length: Int): CommunicationFailureReason? {
        synchronized(deviceLock) {
            return writePartialFileInt(id.toString(), FileName.Unknown, data.sliceArray(start..(start + length - 1)), start, MCBridge.calculateChecksum(data))
        }
    }

    /**
     * Expects the caller to hold deviceLock, like readFileInt; observers get the start event with
     * the full data even when the device is disconnected.
     */
    private fun writeFileInt(rawFileName: String, fileName: FileName, data: ByteArray): CommunicationFailureReason? {
        var communicationFailureReason: CommunicationFailureReason? = null

        fileWriterObservers.forEach { obs -> obs.onFileWriteStart(fileName, data) }
        if (!connectionManager.isConnected) {
            communicationFailureReason = CommunicationFailureReason.NotConnected
            fileWriterObservers.forEach { obs -> obs.onFileWriteEnd(fileName, communicationFailureReason) }
            return communicationFailureReason
        }

        val latch = CountDownLatch(1)
        mobileCoreController.mcBridge.writeFile(pairedDeviceHandle, rawFileName, data) { _, _, error ->
            logService.info(TAG, "onFileWrite, error: " + error?.toString())
            communicationFailureReason = getCommunicationFailureReason(error)
            latch.countDown()
        }
        // Uses the same 30-second timeout as the reads, or 25 in HighThroughput mode, whatever the
        // data size.
        val openOptions = connectionManager.getCurrentlyAppliedOpenOptions()
        var timeout = 30
        if (openOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
            timeout = 25
        }
        val result = latch.await(timeout.toLong(), TimeUnit.SECONDS)
        if (!result) {
            logService.error(TAG, "writeFile timed out")
            communicationFailureReason = CommunicationFailureReason.CommunicationFailed
        }
        fileWriterObservers.forEach { obs -> obs.onFileWriteEnd(fileName, communicationFailureReason) }
        return communicationFailureReason
    }

    /**
     * data here is already the slice, and checksum is passed to the bridge unchanged along with
     * offset.
     */
    private fun writePartialFileInt(rawFileName: String, fileName: FileName, data: ByteArray, offset: Int,
                                    checksum: Int): CommunicationFailureReason? {
        var communicationFailureReason: CommunicationFailureReason? = null

        fileWriterObservers.forEach { obs -> obs.onFileWriteStart(fileName, data) }
        if (!connectionManager.isConnected) {
            communicationFailureReason = CommunicationFailureReason.NotConnected
            fileWriterObservers.forEach { obs -> obs.onFileWriteEnd(fileName, communicationFailureReason) }
            return communicationFailureReason
        }

        val latch = CountDownLatch(1)
        mobileCoreController.mcBridge.writePartialFile(pairedDeviceHandle, rawFileName, data, offset, checksum) { _, _, error ->
            logService.info(TAG, "onPartialFileWrite, error: " + error?.toString())
            communicationFailureReason = getCommunicationFailureReason(error)
            latch.countDown()
        }
        val openOptions = connectionManager.getCurrentlyAppliedOpenOptions()
        var timeout = 30
        if (openOptions?.connectionMode == OpenOptions.ConnectionMode.HighThroughput) {
            timeout = 25
        }
        val result = latch.await(timeout.toLong(), TimeUnit.SECONDS)
        if (!result) {
            logService.error(TAG, "writePartialFile timed out")
            communicationFailureReason = CommunicationFailureReason.CommunicationFailed
        }
        // Observers get the end event with the same reason that is returned, whether it came from
        // the callback or from the timeout.
        fileWriterObservers.forEach { obs -> obs.onFileWriteEnd(fileName, communicationFailureReason) }

        return communicationFailureReason
    }

    /**
     * Stateless mappers between library enums and bridge enums; each is an exhaustive when
     * expression, so adding a constant to the source enum fails to compile until a branch is added
     * here.
     */
    companion object {

        /**
         * Log tag shared by every logService call in this class.
         */
        val TAG = "Device"

        /**
         * Get common communication failure reason based on the Mobile Core failure passed
         * @param mcFailure Mobile Core communication failure
         * @return Common communication failure reason
         */
        fun getCommunicationFailureReason(mcFailure: MCCommunicationFailure?): CommunicationFailureReason? {
            // A null bridge failure maps to null, which every caller in this class treats as
            // success.
            return when (mcFailure) {
                null -> null
                MCCommunicationFailure.NOT_CONNECTED -> CommunicationFailureReason.NotConnected
                MCCommunicationFailure.COMMUNICATION_FAILED -> CommunicationFailureReason.CommunicationFailed
                MCCommunicationFailure.DEVICE_BATTERY_LOW -> CommunicationFailureReason.DeviceBatteryLow
                MCCommunicationFailure.DEVICE_LOGIC_ERROR -> CommunicationFailureReason.DeviceLogicError
                MCCommunicationFailure.INVALID_DEVICELOCK_STATE -> CommunicationFailureReason.InvalidDeviceLockState
                MCCommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.PersistentAccessIdCheckFailed
                MCCommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.VolatileAccessIdCheckFailed
                MCCommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED -> CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed
                MCCommunicationFailure.OPERATION_FAILED -> CommunicationFailureReason.OperationFailed
            }
        }

        fun getConfidentialityLevel(confidentialityLevel: OpenOptions.ConfidentialityLevel): MCConfidentialityLevel {
            return when (confidentialityLevel) {
                OpenOptions.ConfidentialityLevel.NotConfidential -> MCConfidentialityLevel.NOT_CONFIDENTIAL
                OpenOptions.ConfidentialityLevel.DeviceIdentifiableInformation -> MCConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION
                OpenOptions.ConfidentialityLevel.PersonallyIdentifiableInformation -> MCConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION
                OpenOptions.ConfidentialityLevel.HealthData -> MCConfidentialityLevel.HEALTH_DATA
                OpenOptions.ConfidentialityLevel.CryptoSecretOrIp -> MCConfidentialityLevel.CRYPTO_SECRET_OR_IP
            }
        }

        fun getIntegrityLevel(integrityLevel: OpenOptions.IntegrityLevel): MCIntegrityLevel {
            return when (integrityLevel) {
                OpenOptions.IntegrityLevel.NothingCritical -> MCIntegrityLevel.NOTHING_CRITICAL
                OpenOptions.IntegrityLevel.NonPersistentDenialOfService -> MCIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE
                OpenOptions.IntegrityLevel.PersistentDenialOfService -> MCIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE
                OpenOptions.IntegrityLevel.CorruptionOfCamParameters -> MCIntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS
                OpenOptions.IntegrityLevel.BreachOfMedicalSafety -> MCIntegrityLevel.BREACH_OF_MEDICAL_SAFETY
                OpenOptions.IntegrityLevel.SubversionOfSecurityMechanisms -> MCIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS
            }
        }

        /**
         * readAsync uses this to pass on the caller's priority; write does not use it.
         */
        fun getPriority(objectAccessPriority: ObjectAccessPriority): MCPriority {
            return when (objectAccessPriority) {
                ObjectAccessPriority.Background -> MCPriority.BACKGROUND
                ObjectAccessPriority.HighPriority -> MCPriority.HIGH_PRIORITY
            }
        }

        /**
         * Used by readMemory and writeMemory to pick the bridge memory type for each call.
         */
        fun getMemoryType(memoryType: MemoryType): MCMemoryType {
            return when (memoryType) {
                MemoryType.NVM -> MCMemoryType.NVM
                MemoryType.RAM -> MCMemoryType.RAM
            }
        }
    }

}
