/*
 * Models one health energy-expenditure table payload for kotlinx.serialization: a hearing-device
 * context id, a capture block, the list of table items, a fixed schema id and an optional
 * dispatcher. All fields except Dispatcher must be present when decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010 constructor(

    @SerialName(value = "HearingDeviceContextId") @Required @Contextual val hearingDeviceContextId: UUID,

    @SerialName(value = "Capture") @Required val capture: ComponentsMobileSdkHealthCapture010,

    @SerialName(value = "IntervalLoggingEnergyExpenditureTable") @Required val intervalLoggingEnergyExpenditureTable: kotlin.collections.List<SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItem>,

    @SerialName(value = "SchemaId") @Required val schemaId: SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010.SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null

    ) {

    /**
     * Values: MobileSdkSlashHealthSlashIntervalLoggingEnergyExpenditureTableSlash0Period1Period0
     */

    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * Only this one constant exists, so any other SchemaId string in the input fails to
         * decode; value repeats the serial name for use in code.
         */
        @SerialName(value = "MobileSdk/Health/IntervalLoggingEnergyExpenditureTable/0.1.0") MobileSdkSlashHealthSlashIntervalLoggingEnergyExpenditureTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingEnergyExpenditureTable/0.1.0");

    }

}
