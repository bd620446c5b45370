/*
 * Holds one wearing-time event report as a Gson-annotated value object that extends Payload,
 * pairing each property with the JSON key named in its SerializedName annotation. The
 * hearing-instrument identification and the capture time string are required, while the separate
 * data logging values and most of the tables are nullable and may be absent.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

import com.google.gson.annotations.SerializedName
import com.galvemex.mobileapps.application.impl.EventReport.Payload.HIIdentification
import com.galvemex.mobileapps.application.impl.EventReport.Payload.Payload

/**
 * All properties are private, so no getters exist: Gson reaches the values by reflection, and the
 * generated equals, hashCode and toString use them. The four Hd and program-instance tables
 * default to empty lists when a constructor call leaves them out, whereas the end-user adjustment
 * table must always be passed and cannot be null.
 */
internal data class WearingTime(

        @SerializedName("HiIdentification")
        private val hiIdentification: HIIdentification,

        @SerializedName("CapturedOn")
        private val capturedOn: String,

        @SerializedName("DataLoggingUser")
        private val dataLoggingUser: DataLoggingUser?,

        @SerializedName("DataLoggingAcclimatization")
        private val acclimatization: Int?,

        @SerializedName("DataLoggingDevice")
        private val dataLoggingDevice: Long?,

        @SerializedName("DataLoggingEnable")
        private val dataLoggingEnable: Boolean?,

        @SerializedName("DataLoggingGhostAutomatUsage")
        private val dataLoggingGhostAutomatUsage: DataLoggingGhostAutomatUsage?,

        @SerializedName("DataLoggingSlotAdjustmentTable")
        private val dataLoggingSlotAdjustments: List<DataLoggingSlotAdjustment>?,

        @SerializedName("DataLoggingSlotCorrectionTable")
        private val dataLoggingSlotCorrections: List<DataLoggingSlotCorrection>?,

        @SerializedName("DataLoggingSlotUsageTable")
        private val dataLoggingSlotUsages: List<DataLoggingSlotUsage>?,

        @SerializedName("EndUserAdjustmentConfigTable")
        private val endUserAdjustmentConfigs: List<EndUserAdjustmentConfig>,

        @SerializedName("GhostAutomatClassToProgramTypeMapping")
        private val ghostAutomatClassToProgramTypeMapping: ClassifierClassToProgramTypeMapping?,

        @SerializedName("HdScenarioContextTable")
        private val hdScenarioContexts: List<ForeignKey> = ArrayList(),

        @SerializedName("HdSituationClusterTable")
        private val hdSituationClusters: List<ForeignKey> = ArrayList(),

        @SerializedName("HdSituationTable")
        private val hdSituations: List<HdSituation> = ArrayList(),

        @SerializedName("ProgramInstanceKeyTable")
        private val programInstanceKeys: List<ProgramInstanceKey> = ArrayList()

): Payload()
