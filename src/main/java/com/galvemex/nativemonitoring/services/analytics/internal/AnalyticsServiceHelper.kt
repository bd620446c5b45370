/*
 * Reads a device's rolling log array from a stored start sequence number and sends it to the
 * analytics logger in batches. logData turns the log state into read requests and hands each
 * mapped batch to handleDataReadout, which logs JSON per object id and advances the shared readout
 * storage so the next call resumes after logged items.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.bufferBy
import com.galvemex.nativemonitoring.common.internal.extensions.hdContextId
import com.galvemex.nativemonitoring.common.internal.extensions.newestItemUUID
import com.galvemex.nativemonitoring.common.internal.extensions.toAnalyticsArrayDeviceObject
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsLogger
import kotlinx.coroutines.flow.map

internal class AnalyticsServiceHelper(
    private val analyticsLogger: AnalyticsLogger,
    private val logReadoutStateStorage: AnalyticsDeviceLogReadoutStateStorage,
) {

    suspend fun logData(
        device: MonitoringDevice,
        arrayObjectId: DeviceObjectId,
        rollingLogState: RollingLogState,
        readoutSize: Int,
        payloadSize: Int,
    ) {
        // The start sequence comes from storage, so only items not yet logged are requested.
        val translatedArrayDeviceObjectRequests = rollingLogState.translateIntoArrayDeviceObjectRequests(
            arrayObjectId,
            logReadoutStateStorage.getReadStartSequenceNumber(device, arrayObjectId),
            readoutSize,
        )

        // With no requests there is nothing to read, and storage is left unchanged.
        if (translatedArrayDeviceObjectRequests.isEmpty()) {
            return
        }

        val deviceObjectFlow = device.readArrayDeviceObjects(translatedArrayDeviceObjectRequests)
        deviceObjectFlow
            .map { it.toAnalyticsArrayDeviceObject(rollingLogState) }
            .bufferBy(payloadSize)
            .collect { handleDataReadout(device, it) }
    }

    private fun handleDataReadout(
        device: MonitoringDevice,
        objects: List<AnalyticsArrayDeviceObject<*>>,
    ) {
        val offsetDateTime = OffsetDateTimeProvider.now()
        // groupBy keeps batch order within each id, so last() below is that id's newest object.
        val objectsByDeviceObjectId = objects.groupBy { it.id }.filterValues { it.isNotEmpty() }

        objectsByDeviceObjectId.forEach { (deviceObjectId, objects) ->
            val schema = objects.toDataLakeSchema(device.hdContextId, offsetDateTime)
            val payload = schema.toDataLakeJson()
            analyticsLogger.logPayload(payload)

            // The stored start is one past the newest logged number. For example, newest 41 stores
            // 42.
            val newestSequenceNumber = schema.newestSequenceNumber + 1
            logReadoutStateStorage.putReadStartSequenceNumber(device, deviceObjectId, newestSequenceNumber)

            // The payload and new start sequence are already stored before this throws on a
            // missing UUID.
            objects.last().arrayDeviceObject.newestItemUUID()?.let { lastLoggedItemUUID ->
                logReadoutStateStorage.putNewestItemUUID(device, deviceObjectId, lastLoggedItemUUID)
            } ?: throw MonitoringError.Internal("Failed to retrieve last logged item newestItemUUID")
        }

    }

}
