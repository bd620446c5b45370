/*
 * Describes one charging period as kotlinx serialization decodes it, with keys renamed by
 * @SerialName and no defaults. Every key, including ChargingState, must therefore be present. The
 * nested State enum maps the two wire texts to constants.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A charging period: its boot cycle, its start and its length, and whether the device was
 * charging or discharging in it.
 *
 * @param bootCycleId An identifier for the hearing aid boot cycle
 * @param startTime Start time of the period
 * @param sessionDuration Length of the period
 * @param chargingState Charging state during the period
 */
@Serializable
data class SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime(
    @SerialName("BootCycleId")
    val bootCycleId: Long,
    @SerialName("StartTime")
    val startTime: Int,
    @SerialName("SessionDuration")
    val sessionDuration: Int,
    @SerialName("ChargingState")
    val chargingState: State,
) {
    /**
     * Charging state during the period. Any other text fails decoding.
     */
    @Serializable
    enum class State(val value: String) {
        /**
         * State has no toString override, so toString gives the constant name, which here equals
         * value.
         */
        @SerialName("Charging")
        Charging("Charging"),

        @SerialName("Discharging")
        Discharging("Discharging");
    }
}
