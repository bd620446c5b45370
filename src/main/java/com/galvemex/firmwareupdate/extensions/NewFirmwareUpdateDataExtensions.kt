/*
 * Converts firmware update data whose payloads arrive as Base64 strings into the binary
 * DeviceUpdateData used by the update flow. toDeviceUpdateData drives the conversion: memory
 * sections become address-plus-bytes blobs, each of the four boot selection parameter sets is
 * packed into a fixed-size byte array, and usage logging fittings are deserialized into device
 * objects. Any decoding or sizing failure is rethrown as a ConversionError, so one bad field
 * aborts the whole conversion.
 */
package com.galvemex.firmwareupdate.extensions

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.communicationtypes.generated.serializedByteCount
import com.galvemex.firmwareupdate.errors.ConversionError
import com.galvemex.firmwareupdate.model.devicememory.BootSelectionParameters
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.NvmSection
import com.galvemex.firmwareupdate.model.devicememory.ProcessedFitting
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.update.model.DeviceUpdateData
import java.nio.ByteBuffer

internal fun NewFirmwareUpdateData.toDeviceUpdateData(newFWVersion: String): DeviceUpdateData {
    // Read once and applied to all four boot selection sets, so they share the same buffer size.
    val variant = bootSelectionCommandVariant

    val connectivityAppBlobs = connectivityApp.toMemoryBlobList()
    val mainAppImageBlobs = mainApp.toMemoryBlobList()
    val highLevelFileBlobs =
        highLevelFiles.toMemoryBlobList()

    val oldMainAppBootSelectionData =
        bootSelectionParametersOldMainAppConnectivityLevel.toBootSelectionData(variant)
    val connectivityAppBootSelectionData =
        bootSelectionParametersConnectivityApp.toBootSelectionData(variant)
    val newMainAppBootSelectionData =
        bootSelectionParametersFinalMainAppConnectivityLevel.toBootSelectionData(variant)
    val fullyBootedMainAppBootSelectionData =
        bootSelectionParametersFinalMainAppFullyBooted.toBootSelectionData(variant)

    // Fittings without a blob yield null and are dropped here instead of failing the conversion.
    val loggingData = usageLoggingFitting.mapNotNull { it.toDeviceObject() }

    val loggingReset =
        usageLoggingToReset.mapNotNull { it.toDeviceObject() }

    return DeviceUpdateData(
        newFWVersion,
        connectivityAppBlobs,
        mainAppImageBlobs,
        highLevelFileBlobs,
        oldMainAppBootSelectionData,
        connectivityAppBootSelectionData,
        newMainAppBootSelectionData,
        fullyBootedMainAppBootSelectionData,
        loggingData,
        loggingReset
    )
}

private fun BootSelectionParameters.toBootSelectionData(variant: Int): ByteArray {
    // The buffer holds 44 bytes, or 108 when variant is above zero. Fields are written one after
    // another in the order below.
    var byteCount = 4 + 8 + 4 + 28 // fixed-size part
    if (variant > 0) {
        byteCount += 64
    }
    val buffer = ByteBuffer.allocate(byteCount)

    try {
        buffer.putBase64Decoded(chipId)
        buffer.putBase64Decoded(fileId)
        buffer.putBase64Decoded(argBlobLength)
        buffer.putBase64Decoded(argBlob)

        firmwareIdentification?.let { buffer.putBase64Decoded(it) }

        signature?.let { buffer.putBase64Decoded(it) }

        // array() returns the whole backing array. If the decoded fields are shorter than
        // byteCount, the remaining bytes stay zero. If they are longer, put overflows and the
        // error is caught below.
        return buffer.array()
    } catch (e: Throwable) {
        throw ConversionError.Base64Encoding(
            e.message ?: "Could not convert boot selection data",
            e
        )
    }
}

private fun ByteBuffer.putBase64Decoded(value: String) = put(value.decodeBase64())

private fun List<NvmSection>.toMemoryBlobList(): List<MemoryBlob> {
    return try {
        this.map { section ->
            MemoryBlob(
                section.startAddress.toInt().toUInt(),
                section.blob.decodeBase64().toUByteArray()
            )
        }
    } catch (e: Throwable) {
        throw ConversionError.Base64Encoding(
            e.message ?: "Could not convert memory blob list",
            e
        )
    }
}

internal fun ProcessedFitting.toDeviceObject(): DeviceObject? {
    try {
        val blobByteArray = blob?.decodeBase64()?.toTypedArray() ?: return null
        val id = DeviceObjectId.createFrom(objectName)
        val elementSize = id.serializedByteCount
        // Singular ids get no selector. Otherwise the element count comes from the blob size: an
        // element size of 4 with a 12-byte blob gives count 3, while a 10-byte blob is rejected.
        val selector = when {
            id.isSingular() -> null
            elementSize == 0 -> ElementSelector(0)
            else -> {
                if (blobByteArray.size % elementSize == 0) {
                    ElementSelector(count = blobByteArray.size / elementSize)
                } else {
                    throw ConversionError.InvalidFormat(
                        "Blob has size ${blobByteArray.size} and it is not a multiple of the expected $elementSize for $objectName"
                    )
                }
            }
        }
        return id.deserialize(blobByteArray, selector)
    } catch (throwable: Throwable) {
        // This also catches the InvalidFormat thrown above and wraps it again, keeping the same
        // message and passing the original as the cause.
        throw ConversionError.InvalidFormat(
            throwable.message ?: "Could not convert ProcessedFitting",
            throwable
        )
    }
}
