package com.galvemex.firmwareupdate.model.firmwareupdatedata

import com.galvemex.firmwareupdate.model.devicememory.Fitting
import com.galvemex.firmwareupdate.model.devicememory.HdFile
import com.galvemex.firmwareupdate.model.devicememory.TuningPartition

/**
 * Binary device data is held as Base64 text here; only userAdjustmentBlob may be null, and stays
 * null when the device has none.
 */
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
