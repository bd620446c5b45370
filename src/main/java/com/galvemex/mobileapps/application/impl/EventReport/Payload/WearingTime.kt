/*
 * Holds one wearing-time record as a Payload subtype; Gson writes each field under the JSON key in
 * its SerializedName annotation, so renaming a Kotlin property does not change the serialized
 * form.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload

import com.google.gson.annotations.SerializedName

/**
 * Only the identification, the capture time string, the user and the slot usage table must be
 * passed; the other numbers default to 0, the enable flag to false and the other tables to empty
 * lists.
 */
internal data class WearingTime(
    @SerializedName("HiIdentification") private val hiIdentification: HIIdentification,
    @SerializedName("CapturedOn") private val capturedOn: String,
    @SerializedName("DataLoggingUser") private val dataLoggingUser: DataLoggingUser,
    @SerializedName("DataLoggingAcclimatization") private val acclimatization: Int = 0,
    @SerializedName("DataLoggingDevice") private val dataLoggingDevice: Int = 0,
    @SerializedName("DataLoggingEnable") private val dataLoggingEnable: Boolean = false,
    @SerializedName("DataLoggingSlotUsageTable") private val dataLoggingSlotUsages: ArrayList<DataLoggingSlotUsage>,
    @SerializedName("HdScenarioContextTable") private val hdScenarioContexts: ArrayList<ForeignKey> = arrayListOf(),
    @SerializedName("HdSituationClusterTable") private val hdSituationClusters: ArrayList<ForeignKey> = arrayListOf(),
    @SerializedName("HdSituationTable") private val hdSituations: ArrayList<HdSituation> = arrayListOf(),
    @SerializedName("ProgramInstanceKeyTable") private val programInstanceKeys: ArrayList<ProgramInstanceKey> = arrayListOf()
) : Payload()
