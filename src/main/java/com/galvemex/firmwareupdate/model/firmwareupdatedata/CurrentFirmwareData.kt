/*
 * Turns a DeviceData snapshot plus caller-supplied label, brand and version strings into a
 * CurrentFirmwareData record whose binary fields are held as Base64 text. The extension function
 * encodes each field and map entry in turn, then builds the record. Any failure along the way
 * surfaces as one conversion error.
 */
package com.galvemex.firmwareupdate.model.firmwareupdatedata

import com.galvemex.firmwareupdate.model.devicememory.Fitting
import com.galvemex.firmwareupdate.model.devicememory.HdFile
import com.galvemex.firmwareupdate.model.devicememory.TuningPartition
import com.galvemex.firmwareupdate.errors.ConversionError
import com.galvemex.firmwareupdate.extensions.encodeBase64ToString
import com.galvemex.firmwareupdate.preparation.model.DeviceData

data class CurrentFirmwareData(
    val privateLabel: String,
    val mainBrand: String,
    val oldHiVersion: String,
    val newHiVersion: String,
    val fittingBlob: String,
    val identification: String,
    val tuningPartitions: List<TuningPartition>,
    val files: List<HdFile>,
    val usageLoggingFitting: List<Fitting>,
    val userAdjustmentBlob: String?
)

fun DeviceData.toCurrentFirmwareData(
    privateLabel: String,
    mainBrand: String,
    oldVersion: String,
    newVersion: String
): CurrentFirmwareData {
    try {
        val convertedFittingBlob = this.fittingBlob.encodeBase64ToString()
        val convertedIdentification = this.identification.encodeBase64ToString()
        // A null userAdjustmentBlob stays null instead of being encoded or failing.
        val convertedUserAdjustmentBlob = this.userAdjustmentBlob?.encodeBase64ToString()
        val tuningPartitions = this.tuningPartitions.map {
            // Each map entry becomes one partition object, with its value turned into a byte array
            // before encoding.
            TuningPartition(it.key, it.value.toByteArray().encodeBase64ToString())
        }
        val files = this.files.map {
            HdFile(it.key, it.value.encodeBase64ToString())
        }

        val usageLoggingFitting = this.usageLogging.map {
            Fitting(it.key, it.value.encodeBase64ToString())
        }

        return CurrentFirmwareData(
            privateLabel,
            mainBrand,
            oldVersion,
            newVersion,
            convertedFittingBlob,
            convertedIdentification,
            tuningPartitions,
            files,
            usageLoggingFitting,
            convertedUserAdjustmentBlob
        )
    } catch (error: Throwable) {
        // Every Throwable, not only encoding failures, is rethrown as this error, with the
        // original passed along.
        throw ConversionError.Base64Encoding(
            reason = "Could not convert DeviceData to CurrentFirmwareUpdateData",
            error = error
        )
    }
}
