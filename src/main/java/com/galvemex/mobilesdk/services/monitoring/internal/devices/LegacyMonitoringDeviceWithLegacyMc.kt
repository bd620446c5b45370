/*
 * Adapts up to two paired core Device objects, left and right, to the MonitoringDevice interface.
 * Each operation posts its work to the handler, uses getDevice to match the serial number to one
 * of the two devices, and reports a serial that matches neither through onDeviceDisconnected with
 * a fixed message. The handles returned by requestConnection are kept in clientHandles by serial
 * number, and this same map is handed to ConnectionObserverImpl. disconnectDevice only acts once
 * connectDevice has stored a handle. Reads and writes convert the monitoring-layer MO types to and
 * from the core ObjectId, ArrayContext and ObjectMessage types, and results come back on the
 * handler.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

import android.os.Handler
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.FileName
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.monitoring.internal.ConnectionObserverImpl
import com.galvemex.mobilesdk.services.monitoring.internal.serialNumber
import com.galvemex.mobilesdk.services.monitoring.internal.toObjectAccessPriority
import com.galvemex.monitoring.MOArrayContext
import com.galvemex.monitoring.MOObjectAccessPriority
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.monitoring.MOReadObjectRequest
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice

class LegacyMonitoringDeviceWithLegacyMc(
    private val pairedDeviceLeft: Device?,
    private val pairedDeviceRight: Device?,
    private val handler: Handler,
    private val logger: Logger,
) : MonitoringDevice {

    /**
     * Maps serial number to the client handle from requestConnection. This class reads and writes
     * it only inside blocks posted to the handler, so those accesses run one at a time in the
     * order they were posted.
     */
    private val clientHandles = mutableMapOf<String, Int>()

    override fun connectDevice(
        serialNumber: String,
        onDeviceConnected: (String) -> Unit,
        onDeviceDisconnected: (String, String) -> Unit
    ) {
        // The caller returns at once, and every callback of this call runs later on the handler's
        // thread.
        handler.post {
            logger.debug(TAG, "connectDevice $serialNumber")
            val device: Device? = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
            } else {
                val connectionObject: OpenOptions.ConnectionObject = OpenOptions.ConnectionObject(
                    0,
                    10.toShort(),
                    10.toShort(),
                    OpenOptions.ConfidentialityLevel.HealthData,
                    OpenOptions.IntegrityLevel.PersistentDenialOfService
                )
                val openOptions = OpenOptions(
                    OpenOptions.ConnectionMode.Standard,
                    20,
                    11,
                    false,
                    connectionObject,
                    false,
                    false,
                    false
                )
                val connectionObserver: ConnectionManager.ConnectionObserver = ConnectionObserverImpl(handler, logger, clientHandles, onDeviceConnected, onDeviceDisconnected)
                // The connection outcome is reported through connectionObserver, which holds both
                // callbacks and the shared handle map, rather than through the return value here.
                val clientHandle: Int = device.requestConnection(openOptions, connectionObserver)
                // A second connectDevice for the same serial replaces the stored handle, so
                // disconnectDevice can then release only the newest one.
                clientHandles[serialNumber] = clientHandle
            }
        }
    }

    override fun disconnectDevice(serialNumber: String, onDeviceDisconnected: (String, String) -> Unit) {
        handler.post {
            logger.debug(TAG, "disconnectDevice $serialNumber")
            val device: Device? = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
            } else {
                // If no handle is stored, because the device was never connected or was already
                // released, nothing happens and no callback is invoked.
                clientHandles[serialNumber]?.let {
                    // The release is requested with RELEASE_DELAY_MS (2000 ms). The entry is
                    // removed straight after, so a repeated disconnect for the same serial does
                    // nothing.
                    device.releaseConnection(it, RELEASE_DELAY_MS.toLong())
                    clientHandles.remove(serialNumber)
                }
            }
        }
    }

    override fun readObject(
        serialNumber: String,
        requests: List<MOReadObjectRequest>,
        priority: MOObjectAccessPriority,
        onDeviceDisconnected: (String, String) -> Unit,
        results: (ArrayList<MOObjectMessage>) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "readSamObjects $serialNumber $requests")
            val device: Device? = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
            } else {
                // Each request keeps its order. For example, objectId 5 with context (startOffset
                // 0, count 4) becomes ObjectRequest(ObjectId(5), ArrayContext(0, 4)), and a null
                // context stays null.
                val objectRequest: MutableList<ObjectRequest> = requests.map { r ->
                    val id = ObjectId(r.objectId.toInt())
                    val context = r.context?.let { ArrayContext(it.startOffset.toInt(), it.count.toInt()) }
                    ObjectRequest(id, context)
                }.toMutableList()
                // The response callback is posted back to the handler, so results runs on the same
                // thread as the rest of this class.
                device.readAsync(objectRequest, priority.toObjectAccessPriority()) { response ->
                    handler.post {
                        val moMessageList: MutableList<MOObjectMessage> = mutableListOf()
                        // On a communication failure the list stays empty, so results receives an
                        // empty list, the same as for a response with no objects.
                        if (response.communicationFailureReason == null) {
                            moMessageList.addAll(response.response.map {
                                val context: MOArrayContext? = it.context?.let { arrayContext ->
                                    MOArrayContext(
                                        arrayContext.offset.toInt(),
                                        arrayContext.count.toInt()
                                    )
                                }
                                MOObjectMessage(
                                    it.id.id,
                                    context,
                                    it.content.content
                                )
                            })
                        }
                        // A new ArrayList is built because the results callback is typed to
                        // ArrayList rather than MutableList.
                        results(ArrayList(moMessageList))
                    }
                }
            }
        }
    }

    override fun writeObject(
        serialNumber: String,
        requests: List<MOObjectMessage>,
        onDeviceDisconnected: (String, String) -> Unit,
        error: (Boolean) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "writeSamObjects $serialNumber $requests")
            val device: Device? = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
            } else {
                // Same id and context conversion as in readObject, with the serialized payload
                // wrapped as ObjectPayload to form a full ObjectMessage.
                val objectMessageList = requests.map { r ->
                    val id = ObjectId(r.objectId.toInt())
                    val context = r.context?.let { ArrayContext(it.startOffset.toInt(), it.count.toInt()) }
                    val payload = ObjectPayload(r.serializedObjectPayload)
                    ObjectMessage(id, context, payload)
                }.toMutableList()
                logger.debug(TAG, "Ready to write : $objectMessageList")
                // device.write returns the failure reason directly, with null meaning success, so
                // the outcome is known before this block ends.
                val communicationFailureReason: CommunicationFailureReason? = device.write(objectMessageList)
                if (communicationFailureReason != null) {
                    logger.error(TAG, "CommunicationFailureReason: $communicationFailureReason")
                } else {
                    logger.debug(TAG, "device.write($objectMessageList) with SUCCESS!")
                }
                // error receives true when a failure reason came back and false on success.
                error(communicationFailureReason != null)
            }
        }
    }

    override fun readSharedClientData(
        serialNumber: String,
        onDeviceDisconnected: (String, String) -> Unit,
        onFileDataRead: (ByteArray) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "readSharedClientData $serialNumber")
            val device: Device? = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
            } else {
                // The file's data is passed to onFileDataRead as returned, and no failure outcome
                // is checked here.
                val dataRead = device.readFile(FileName.SharedClientData)
                onFileDataRead(dataRead.data)
            }
        }
    }

    override fun writeSharedClientData(
        serialNumber: String,
        fileContent: ByteArray,
        onDeviceDisconnected: (String, String) -> Unit,
        error: (Boolean) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "writeSharedClientData $serialNumber")
            val device: Device? = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
            } else {
                // Like write, writeFile returns a failure reason, or null on success.
                val communicationFailureReason: CommunicationFailureReason? = device.writeFile(FileName.SharedClientData, fileContent)
                if (communicationFailureReason != null) {
                    logger.error(TAG, "Error while writing to file: ${communicationFailureReason.name}")
                }
                // Only a failure is logged before error is called, with true on failure and false
                // otherwise.
                error(communicationFailureReason != null)
            }
        }
    }

    /**
     * Unlike the other operations, this runs on the caller's thread without posting.
     * sequenceNumber is only logged, and onTimeElapsed fires once on the handler after TIMER_DELAY
     * (200 ms), with no way to cancel it here.
     */
    override fun startTimer(sequenceNumber: Int, onTimeElapsed: () -> Unit) {
        logger.debug(TAG, "startTimer $sequenceNumber")
        handler.postDelayed({ onTimeElapsed() }, TIMER_DELAY.toLong())
    }

    /**
     * Compares the target with the left device's serial first, then the right's. A null device
     * gives a null serial through ?. which never equals a String, so its branch is skipped. If
     * both devices report the same serial, the left one is returned.
     */
    private fun getDevice(targetSerialNumber: String): Device? {
        return when (targetSerialNumber) {
            pairedDeviceLeft?.serialNumber() -> pairedDeviceLeft
            pairedDeviceRight?.serialNumber() -> pairedDeviceRight
            else -> null
        }
    }

    companion object {
        /**
         * Passed as the reason to onDeviceDisconnected by every operation whose serial matches
         * neither paired device.
         */
        private const val NOT_MATCHING_SERIALNUMBER_MESSAGE = "SerialNumber doesn't match any of the paired devices."
        /**
         * Delay in milliseconds given to releaseConnection in disconnectDevice.
         */
        private const val RELEASE_DELAY_MS = 2000
        /**
         * Delay in milliseconds before startTimer invokes its callback.
         */
        private const val TIMER_DELAY = 200
    }
}
