package com.galvemex.datalake.client.models

/**
 * Fitting log hearing device data logging schema.
 *
 * @param hoursElapsedSinceLastFittingSession Hours elapsed since the last fitting session.
 * @param hoursOfOperationSinceLastFittingSession Hours of operation since the last fitting session.
 * @param dailyUsageTimeHoursIncludingOffset Daily usage time in hours, including an offset.
 */
@kotlinx.serialization.Serializable
data class SchemasFswFittingLogHearingDeviceDataLogging010 (
    @kotlinx.serialization.SerialName("FittingLogId") 
    @kotlinx.serialization.Contextual
    val fittingLogId: java.util.UUID,

    @kotlinx.serialization.SerialName("Side") 
    @kotlinx.serialization.Contextual
    val side: ComponentsHearingDeviceSide010,

    @kotlinx.serialization.SerialName("SchemaId") 
    val schemaId: SchemaId,

    @kotlinx.serialization.SerialName("Dispatcher") 
    val dispatcher: ComponentsDispatcher010? = null,

    @kotlinx.serialization.SerialName("HoursElapsedSinceLastFittingSession") 
    val hoursElapsedSinceLastFittingSession: Double? = null,

    @kotlinx.serialization.SerialName("HoursOfOperationSinceLastFittingSession") 
    val hoursOfOperationSinceLastFittingSession: Double? = null,

    @kotlinx.serialization.SerialName("DailyUsageTimeHoursIncludingOffset") 
    val dailyUsageTimeHoursIncludingOffset: Double? = null
) {
    /**
     * The only constant of this enum fixes the schema identifier, so every instance declares the
     * same schema version; a payload with any other "SchemaId" string fails to deserialize.
     */
    @kotlinx.serialization.Serializable
    public enum class SchemaId(val value: kotlin.String) {
        /**
         * SerialName must match value exactly, because serialization writes the SerialName string
         * while code reading value sees the constructor argument; changing one without the other
         * makes the two disagree.
         */
        @kotlinx.serialization.SerialName(value = "Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
        FswSlashFittingLogSlashHearingDeviceDataLoggingSlash0Period1Period0(value = "Fsw/FittingLog/HearingDeviceDataLogging/0.1.0");
    }
}
