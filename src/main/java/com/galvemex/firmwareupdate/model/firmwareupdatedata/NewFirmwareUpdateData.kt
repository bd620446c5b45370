/*
 * Holds one firmware update's data as a single read-only value: three lists of memory sections,
 * four boot selection parameter sets with a command variant, identifying strings, two integer
 * levels, a result code and two lists of processed fittings.
 */
package com.galvemex.firmwareupdate.model.firmwareupdatedata

import com.galvemex.firmwareupdate.model.devicememory.BootSelectionParameters
import com.galvemex.firmwareupdate.model.devicememory.NvmSection
import com.galvemex.firmwareupdate.model.devicememory.ProcessedFitting

/**
 * As a data class, its equals, hashCode and copy use all seventeen properties. Only baseHiVersion
 * and errorCodes can be null, and errorCodes defaults to null when omitted.
 */
public data class NewFirmwareUpdateData(
    val connectivityApp: List<NvmSection>,
    val mainApp: List<NvmSection>,
    val highLevelFiles: List<NvmSection>,
    val bootSelectionCommandVariant: Int,
    val bootSelectionParametersOldMainAppConnectivityLevel: BootSelectionParameters,
    val bootSelectionParametersConnectivityApp: BootSelectionParameters,
    val bootSelectionParametersFinalMainAppConnectivityLevel: BootSelectionParameters,
    val bootSelectionParametersFinalMainAppFullyBooted: BootSelectionParameters,
    val firmwareUpdateId: String,
    val privateLabel: String,
    val confidentialityLevel: Int,
    val integrityLevel: Int,
    val resultCode: String,
    val baseHiVersion: String?,
    val usageLoggingToReset: List<ProcessedFitting>,
    val usageLoggingFitting: List<ProcessedFitting>,
    val errorCodes: List<String>? = null
)
