package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a firmware update process
 *
 * @property initialFirmwareVersion Firmware version at the start of the Firmware update
 * @property targetFirmwareVersion Expected firmware version after successful firmware update
 * @property fittingCountry Country where fittings were made
 * @property upgradeProcessStatus Defines the status of the upgrade process
 * @property failureReason Defines the reason of the upgrade process failure
 * @property failureReasonDescription Describes the reason of the upgrade process failure
 * @property deviceConditionUnsuitableInfo Provides information about the device conditions which are unsuitable.
 */
@Serializable
data class ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021(
    @SerialName("InitialFirmwareVersion")
    val initialFirmwareVersion: String,
    @SerialName("TargetFirmwareVersion")
    val targetFirmwareVersion: String,
    @SerialName("FittingCountry")
    val fittingCountry: String,
    @SerialName("UpgradeProcessStatus")
    val upgradeProcessStatus: UpgradeProcessStatus,
    @SerialName("FailureReason")
    val failureReason: FailureReason? = null,
    @SerialName("FailureReasonDescription")
    val failureReasonDescription: String? = null,
    @SerialName("DeviceConditionUnsuitableInfo")
    val deviceConditionUnsuitableInfo: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo? = null,
) {
    /**
     * Each constant's SerialName, not its Kotlin name, is the string written to and read from
     * JSON; decoding fails on any status string not listed here.
     */
    @Serializable
    enum class UpgradeProcessStatus(val value: String) {
        /**
         * The value property repeats the serial name so callers can get the wire string without
         * going through the serializer; keep both in step when renaming.
         */
        @SerialName("Success")
        Success("Success"),

        @SerialName("Failure")
        Failure("Failure"),

        /**
         * Underscores and casing must match the wire format exactly, because SerialName matching
         * is case-sensitive.
         */
        @SerialName("Handled_Outside")
        Handled_Outside("Handled_Outside"),

        @SerialName("Terminated_by_Binaural_Counterpart")
        Terminated_by_Binaural_Counterpart("Terminated_by_Binaural_Counterpart"),
    }

    /**
     * Defines the reason of the Upgrade Process failure
     */
    @Serializable
    enum class FailureReason(val value: String) {
        /**
         * FailureReason is nullable with a null default on the process, so a payload without
         * FailureReason decodes to null rather than to Generic.
         */
        @SerialName("Device_Conditions_Unsuitable")
        Device_Conditions_Unsuitable("Device_Conditions_Unsuitable"),

        @SerialName("Device_Bricked")
        Device_Bricked("Device_Bricked"),

        @SerialName("No_FW_Locally")
        No_FW_Locally("No_FW_Locally"),

        @SerialName("Network_Failure")
        Network_Failure("Network_Failure"),

        @SerialName("Invalid_Auth_Token")
        Invalid_Auth_Token("Invalid_Auth_Token"),

        /**
         * Generic is an ordinary listed value, not a fallback; an unlisted reason string still
         * fails to decode.
         */
        @SerialName("Generic")
        Generic("Generic"),
    }
}
