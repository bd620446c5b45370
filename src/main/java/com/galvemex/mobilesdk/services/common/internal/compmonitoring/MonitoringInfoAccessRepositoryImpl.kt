/*
 * Reads per-product info items as XML strings through InfoRepositoryWrapper and turns them into
 * monitoring data: device objects with a notifiable flag, and the device files to watch. Both
 * public methods build the same lookup: a product key from the hardware type, the firmware
 * version, no base product key and the caller's base version. Only the item key differs between
 * them. Each parses the returned XML with InfoAccessXmlParser on the injected dispatcher and
 * filters the attributes of one tag name. Any exception, including a parser failure rethrown by
 * getOrThrow, comes back as a failed Result rather than being thrown.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.nativemonitoring.device.fileaccess.FileName
import com.galvemex.nativemonitoring.device.samaccess.ObjectInformation

import kotlinx.coroutines.CoroutineDispatcher

internal class MonitoringInfoAccessRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val infoAccessPoint: InfoRepositoryWrapper,
) : MonitoringInfoAccessRepository {

    override suspend fun getSupportedObjects(
        productId: ProductId,
        baseProductVersion: String,
    ): Result<Map<DeviceObjectId, ObjectInformation>> {
        val objects: MutableMap<DeviceObjectId, ObjectInformation> = mutableMapOf()

        // If anything inside throws, the caller gets Result.failure and never sees a partly filled
        // map.
        return runCatching {
            val objectsInfo = infoAccessPoint.getInfoItemString(
                productKey = getProductKey(productId),
                productVersion = productId.firmwareVersion.toString(),
                baseProductKey = null,
                baseProductVersion = baseProductVersion,
                itemKey = "$INFO_TYPE_PREFIX$MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE"
            ).result.toString()

            val attributes = InfoAccessXmlParser(dispatcher, objectsInfo)
                .getAttributesOfTags(SUPPORTED_OBJECT_TAG)
                .getOrThrow()

            attributes.forEach {
                val objectName = it[SUPPORTED_OBJECT_ATTRIBUTE_NAME]
                // A SupportedObject tag without a Name attribute is skipped without any error.
                if (objectName != null) {
                    val deviceObjectId = DeviceObjectId.createFrom(objectName)
                    // Only the exact text "true" counts as notifiable, so "True" or a missing
                    // attribute both give false.
                    val isNotifiable = it[SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE] == SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE_TRUE
                    // Keyed by id, so a repeated Name overwrites the earlier entry and the last
                    // tag wins.
                    objects[deviceObjectId] = ObjectInformation(deviceObjectId, isNotifiable)
                }
            }
            objects
        }
    }

    override suspend fun getSupportedDeviceFiles(
        productId: ProductId,
        baseProductVersion: String
    ): Result<List<FileName>> {
        val files: MutableList<FileName> = mutableListOf()
        return runCatching {
            val deviceFilesInfo = infoAccessPoint.getInfoItemString(
                productKey = getProductKey(productId),
                productVersion = productId.firmwareVersion.toString(),
                baseProductKey = null,
                baseProductVersion = baseProductVersion,
                itemKey = "$INFO_TYPE_PREFIX$MOBILE_FILE_SYSTEM_INFO_VALUE"
            ).result.toString()

            val attributes = InfoAccessXmlParser(dispatcher, deviceFilesInfo)
                .getAttributesOfTags(FILE_INFO_TAG)
                .getOrThrow()

            attributes.forEach {
                val fileNameAttribute = it[FILE_NAME_ATTRIBUTE_NAME]
                // Only the exact name SharedClientData.bin is mapped. Other file entries are
                // dropped, and each matching tag appends once, so repeated tags give repeated
                // entries.
                if (fileNameAttribute != null && fileNameAttribute == "SharedClientData.bin") {
                    files += FileName.SHARED_CLIENT_DATA
                }
            }

            files
        }
    }

    private fun getProductKey(productId: ProductId): String {
        // For example, a hardwareType of 5 gives "InfoType=HiProductMobile | HiType=5".
        return "$PRODUCT_KEY_PREFIX${productId.hardwareType}"
    }

    private companion object {
        const val INFO_TYPE_PREFIX = "InfoType="
        const val PRODUCT_KEY_PREFIX = "${INFO_TYPE_PREFIX}HiProductMobile | HiType="
        const val MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE = "HiSupportedObjectsMobile"
        const val SUPPORTED_OBJECT_TAG = "SupportedObject"
        const val SUPPORTED_OBJECT_ATTRIBUTE_NAME = "Name"
        const val SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE = "Notifiable"
        const val SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE_TRUE = "true"
        const val MOBILE_FILE_SYSTEM_INFO_VALUE = "FileSystemInfoMobile"
        const val FILE_INFO_TAG = "FileInfo"
        const val FILE_NAME_ATTRIBUTE_NAME = "FileName"
    }
}
