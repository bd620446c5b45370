/*
 * Formats diagnostic messages about SAM read, write and notification handling for one device, and
 * sends each through the injected Logger at a level that matches its severity. Every message is
 * built inside a lambda passed to the logger and starts with a tag fixed at construction from the
 * device address and actioner. Instances come from the assisted factory: the caller supplies those
 * two strings and dependency injection provides the Logger. Several methods pass a lambda that
 * yields null instead of text when the set being reported is empty.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.loggers.v
import com.galvemex.mobilecore.loggers.w
import com.galvemex.mobilecore.utils.joinToFullString
import com.galvemex.mobilecore.utils.toFullString
import com.galvemex.mobilecore.utils.toHexString

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * The two assisted strings are used only to build TAG, so they are not kept as properties.
 */
internal class SamLogger @AssistedInject constructor(
    @Assisted("deviceAddress") deviceAddress: String,
    @Assisted("actioner") actioner: String,
    private val logger: Logger
) {
    /**
     * With device address AA and actioner Read, TAG becomes "[AA]SamAccess.Read:". It already ends
     * in a colon, so each message adds its text directly after it, with or without a space.
     */
    private val TAG = "[$deviceAddress]SamAccess.$actioner:"

    fun logErrorCreatingRequests(throwable: Throwable) {
        logger.e { "$TAG: Error ${throwable.stackTraceToString()} creating requests" }
    }

    fun logReadReceivedRequests(deviceObjectIds: List<SamReadRequest>) {
        // Only the ids of the read requests are logged, while the write variant below logs the
        // whole device objects being written.
        logger.d { "$TAG Received a read request for ${deviceObjectIds.map { it.id }.joinToFullString()}" }
    }

    fun logWriteReceivedRequests(deviceObjectIds: List<SamWriteRequest>) {
        logger.d { "$TAG Received a write request for ${deviceObjectIds.map { it.deviceObject }.joinToFullString()}" }
    }

    fun logReceivedResponses(numberOfResponses: Int) {
        logger.v { "$TAG Received $numberOfResponses responses" }
    }

    fun logSingularPayloadResponse(payload: UByteArray) {
        logger.v { "$TAG Full singular payload [${payload.toHexString()}]" }
    }

    fun logFullArrayPayloadResponse(payload: UByteArray) {
        logger.v { "$TAG Full array payload [${payload.toHexString()}]" }
    }

    fun logReestablishSubscriptions(deviceObjectIds: Set<DeviceObjectId>) {
        logger.v {
            // An empty set makes this lambda yield null instead of a message string.
            if (deviceObjectIds.isNotEmpty())
                "$TAG Reestablish subscriptions for [${deviceObjectIds.joinToString()}]"
            else
                null
        }
    }

    fun logArrayRequestWithUnexpectedSize(deviceObjectId: DeviceObjectId, countDescriptor: ItemCountDescriptor) {
        // The message names the runtime class of the count descriptor, not its contents.
        logger.w {
            "$TAG Based on infoDB, ${deviceObjectId.toFullString()} array size is ${countDescriptor::class.java.name} which is unexpected"
        }
    }

    fun logErrorProcessingNotification(throwable: Throwable) {
        logger.w { "$TAG Error processing notification: ${throwable.stackTraceToString()}" }
    }

    fun logErrorListeningForNotifications(throwable: Throwable) {
        logger.e { "$TAG Error listening for notifications from ProtocolRouter ${throwable.stackTraceToString()}" }
    }

    fun logRegisteringNotificationsForIds(flowId: Int, deviceObjectIds: Set<DeviceObjectId>) {
        logger.d { "${TAG}Flow@${flowId} Registering notifications for [${deviceObjectIds.joinToFullString()}]" }
    }

    fun logUnregisteringNotificationsForIds(flowId: Int, deviceObjectIds: Set<DeviceObjectId>) {
        logger.d { "${TAG}Flow@${flowId} Unregistering notifications for [${deviceObjectIds.joinToFullString()}]" }
    }

    fun logErrorRegisteringNotifications(deviceObjectIds: Set<DeviceObjectId>, throwable: Throwable) {
        logger.e { "$TAG Error subscribing to notifications for [${deviceObjectIds.joinToFullString()}]: ${throwable.stackTraceToString()}" }
    }

    fun logErrorUnregisteringNotifications(deviceObjectIds: Set<DeviceObjectId>, throwable: Throwable) {
        logger.e { "$TAG Error unsubscribing to notifications for [${deviceObjectIds.joinToFullString()}]: ${throwable.stackTraceToString()}" }
    }

    fun logErrorReadingNotNotifiableValues(
        objects: List<DeviceObject>,
        supportedObjects: Map<DeviceObjectId, ObjectInformation>,
        throwable: Throwable
    ) {
        // Only objects whose id is in supportedObjects with isNotifiable false are listed, and ids
        // missing from the map fall to false. For example, with A not notifiable, B notifiable and
        // C unknown, only A appears.
        logger.w {
            "$TAG Error while reading not notifiable objects [${
                objects.filter { objectToRead ->
                    supportedObjects[objectToRead.id]?.isNotifiable?.not() ?: false
                }.map { it.id }.toSet().joinToFullString()
            }]: ${throwable.stackTraceToString()}"
        }
    }

    fun logErrorReadNoConnection(throwable: Throwable) {
        logger.e { "$TAG Error ${throwable.stackTraceToString()} reading" }
    }

    fun logErrorWriteNoConnection(throwable: Throwable) {
        logger.e { "$TAG Error ${throwable.stackTraceToString()} writing" }
    }

    fun logNotifiedObjects(
        notifiedObjects: Set<DeviceObject>,
        ignoredObjects: Set<DeviceObject>,
        receivedObjects: Map<DeviceObjectId, DeviceObject>
    ) {
        // This debug entry and the warning below are built independently, so one call can produce
        // either, both or neither.
        logger.d {
            if (notifiedObjects.isNotEmpty())
                "$TAG Notified [${notifiedObjects.joinToFullString()}]"
            else
                null
        }
        logger.w {
            // The received ids are reduced by the notified ids and then by the ignored ids. For
            // example, received {1,2,3} with notified {1} and ignored {2} leaves {3} to warn
            // about.
            val unnotifiedObjects = receivedObjects.keys
                .subtract(notifiedObjects.map { it.id }.toSet())
                .subtract(ignoredObjects.map { it.id }.toSet())
            if (unnotifiedObjects.isNotEmpty()) {
                "$TAG Received notification for [${unnotifiedObjects.joinToFullString()}], " +
                        "but no one is listening to them"
            } else {
                // When every received id was either notified or ignored, the lambda yields null.
                null
            }
        }
    }
}
