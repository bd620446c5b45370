/*
 * In-memory implementations of the hearing device, the product info source and the logger that the
 * library needs. TestHearingDevice answers reads from one map of serialized payloads that writes
 * overwrite, and it records write requests and observer registrations for the tests to inspect.
 * TestInfoAccessPoint builds small XML answers from the object names a test passes in and records
 * each item key it is asked for. testDevice gives a descriptor carrying
 * TestInfoAccessPoint.PRODUCT, so those answers apply to it.
 */
package com.galvemex.logandevicesupport

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.ProductId
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.common.WriteSamObjectResult
import com.galvemex.logandevicesupport.requiredInterface.InfoAccessPoint
import com.galvemex.logandevicesupport.requiredInterface.LogData
import com.galvemex.logandevicesupport.requiredInterface.Logger
import com.galvemex.logandevicesupport.requiredInterface.LoganDeviceCommunicator
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.requiredInterface.StringResultOrError
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import java.util.concurrent.ConcurrentHashMap

/** A hearing device the tests provide: it keeps each device object's payload by object id. */
class TestHearingDevice : LoganDeviceCommunicator {
    /**
     * Serialized payload per raw object id. The device argument of every call is ignored, so all
     * devices share this one store.
     */
    val objects = ConcurrentHashMap<Int, List<Byte>>()
    /**
     * Every write request, in call order, so tests can assert that nothing reached the device.
     */
    val writes = java.util.Collections.synchronizedList(mutableListOf<SamWriteObjectRequest>())
    /**
     * Raw object ids per observer hash; registering the same hash again replaces the earlier set.
     */
    val observedIds = ConcurrentHashMap<Int, Set<Int>>()

    /**
     * Ids with no stored payload are dropped from the responses rather than failing the read: the
     * failure reason is always null.
     */
    override suspend fun readSamObjects(device: LDSDevice, samObjects: List<SamReadObjectRequest>): ReadSamObjectResult =
        ReadSamObjectResult(
            samObjects.mapNotNull { request ->
                objects[request.objectId]?.let { SamObjectResponse(request.objectId, request.objectContext, it) }
            },
            null
        )

    override suspend fun writeSamObjects(device: LDSDevice, samObjects: List<SamWriteObjectRequest>): WriteSamObjectResult {
        samObjects.forEach { request ->
            writes += request
            // Overwrites any earlier payload for the id, so a later read returns what was written
            // last.
            objects[request.deviceObjects.id.value] = request.serialized()
        }
        return WriteSamObjectResult(null)
    }

    override fun registerObserver(device: LDSDevice, ids: Set<Int>, observer: ObjectNotificationObserver) {
        observedIds[observer.hash()] = ids
    }

    override fun unregisterObserver(device: LDSDevice, observer: ObjectNotificationObserver) {
        observedIds.remove(observer.hash())
    }
}

/** The product info a device of product [PRODUCT] describes: the objects it supports. */
class TestInfoAccessPoint(private val supportedObjectNames: List<String>) : InfoAccessPoint {
    val asked = mutableListOf<String>()

    /**
     * Ignores the product key and offers only PRODUCT's version.
     */
    override fun getProductVersions(productKey: String): ArrayList<String> = arrayListOf(PRODUCT.version)

    override fun getInfoItemString(
        productKey: String,
        productVersion: String,
        itemKey: String,
        baseProductVersion: String?
    ): StringResultOrError {
        // Recorded before the lookup, so unknown keys count too; tests compare its size to see
        // whether info was fetched again.
        asked += itemKey
        val xml = when {
            // For the names MicAttenuation and SetMicAttenuationActionV2 this yields one
            // SupportedObject element for each, both notifiable, inside the root element.
            itemKey == "InfoType=HiSupportedObjectsMobile" -> "<HiSupportedObjectsMobile>" +
                supportedObjectNames.joinToString("") { "<SupportedObject Name=\"$it\" Notifiable=\"true\"/>" } +
                "</HiSupportedObjectsMobile>"
            itemKey == "InfoType=FileSystemInfoMobile" -> "<FileSystemInfoMobile></FileSystemInfoMobile>"
            itemKey == "InfoType=LogicalPartitioningInfoMobile" -> "<LogicalPartitioningInfoMobile></LogicalPartitioningInfoMobile>"
            itemKey == "InfoType=DimensionsDefinitionMobile" -> "<DimensionsDefinitionMobile></DimensionsDefinitionMobile>"
            // Matched by prefix, so every key that starts this way gets the same empty definition;
            // any other key returns an error instead of XML.
            itemKey.startsWith("InfoType=HiDefinitionInfoMobile") -> "<HiDefinitionInfoMobile></HiDefinitionInfoMobile>"
            else -> return StringResultOrError(null, "no item $itemKey")
        }
        return StringResultOrError(xml, null)
    }

    companion object {
        val PRODUCT = ProductId("067-0001", "1.0.0.0")
    }
}

class TestLogger : Logger {
    override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) {}
    override fun logMessage(severity: MessageSeverity, source: String, message: String) {}
}

/**
 * The Bluetooth name is derived from the serial number, e.g. "HI 1001" for the default, and the
 * product id is the one TestInfoAccessPoint answers for.
 */
fun testDevice(serialNumber: String = "1001", side: Side = Side.LEFT) = LDSDevice(
    bluetoothName = "HI $serialNumber",
    productId = TestInfoAccessPoint.PRODUCT,
    baseProductId = null,
    deviceLabel = "label",
    serialNumber = serialNumber,
    samMinorVersion = 0,
    samMajorVersion = 1,
    side = side,
)
