/*
 * Holds one hearing device's context record as a kotlinx.serialization data class. Eleven required
 * fields and an optional dispatcher map to PascalCase JSON keys through @SerialName, and the
 * nested enums limit the categorical fields to fixed sets of strings. The generated serializer
 * reads each key, resolves enum fields by their serial names and the UUID through a contextual
 * serializer, then calls the constructor. The type holds only values, with no logic or shared
 * state.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHearingDeviceContext010(
    @SerialName(value = "HearingDeviceContextId") @Contextual val hearingDeviceContextId: java.util.UUID,
    @SerialName(value = "SerialNumber") val serialNumber: kotlin.String,
    @SerialName(value = "BinauralGroupId") val binauralGroupId: kotlin.Long,
    @SerialName(value = "Side") val side: com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010.Side,
    @SerialName(value = "HearingSystemType") val hearingSystemType: com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010.HearingSystemType,
    @SerialName(value = "DeviceFittingType") val deviceFittingType: com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010.DeviceFittingType,
    @SerialName(value = "HiType") val hiType: kotlin.String,
    @SerialName(value = "FirmwareVersion") val firmwareVersion: kotlin.String,
    @SerialName(value = "HiDistributor") val hiDistributor: com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010.HiDistributor,
    @SerialName(value = "HiPrivateLabel") val hiPrivateLabel: com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel,
    @SerialName(value = "SchemaId") val schemaId: com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010.SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: com.galvemex.datalake.client.models.ComponentsDispatcher010? = null
) {

    @Serializable
    public enum class DeviceFittingType(public val value: kotlin.String) {
        @SerialName(value = "Unknown") Unknown("Unknown"),
        @SerialName(value = "Default") Default("Default"),
        @SerialName(value = "Customer") Customer("Customer"),
        @SerialName(value = "Locked") Locked("Locked")
    }

    /**
     * A record whose HearingSystemType is not one of these three exact strings is rejected as a
     * whole, not decoded with a fallback.
     */
    @Serializable
    public enum class HearingSystemType(public val value: kotlin.String) {
        @SerialName(value = "Monaural") Monaural("Monaural"),
        @SerialName(value = "Binaural") Binaural("Binaural"),
        @SerialName(value = "Bimodal") Bimodal("Bimodal")
    }

    /**
     * This enum has both None and Unknown, so a record can say there is no distributor or that the
     * distributor is unrecognized. Each constant's value equals its serial name; keep them equal
     * when adding one, because code reads value while the JSON carries the serial name.
     */
    @Serializable
    public enum class HiDistributor(public val value: kotlin.String) {
        @SerialName(value = "None") None("None"),
        @SerialName(value = "Phonak") Phonak("Phonak"),
        @SerialName(value = "Unitron") Unitron("Unitron"),
        @SerialName(value = "Kind") Kind("Kind"),
        @SerialName(value = "Lapperre") Lapperre("Lapperre"),
        @SerialName(value = "NHS") NHS("NHS"),
        @SerialName(value = "Quebec") Quebec("Quebec"),
        @SerialName(value = "SpecSaver") SpecSaver("SpecSaver"),
        @SerialName(value = "Via") Via("Via"),
        @SerialName(value = "LapperreBrand") LapperreBrand("LapperreBrand"),
        @SerialName(value = "UnitronGenericPL") UnitronGenericPL("UnitronGenericPL"),
        @SerialName(value = "Costco") Costco("Costco"),
        @SerialName(value = "ArgosyBrand") ArgosyBrand("ArgosyBrand"),
        @SerialName(value = "Istok") Istok("Istok"),
        @SerialName(value = "Balance") Balance("Balance"),
        @SerialName(value = "VA") VA("VA"),
        @SerialName(value = "AudioNova") AudioNova("AudioNova"),
        @SerialName(value = "AdvancedBionics") AdvancedBionics("AdvancedBionics"),
        @SerialName(value = "Amplifon") Amplifon("Amplifon"),
        @SerialName(value = "UHCH") UHCH("UHCH"),
        @SerialName(value = "Unknown") Unknown("Unknown")
    }

    /**
     * Absence of a private label is spelled No here, not None, so a JSON "None" in this field
     * fails to decode even though HiDistributor accepts it.
     */
    @Serializable
    public enum class HiPrivateLabel(public val value: kotlin.String) {
        @SerialName(value = "No") No("No"),
        @SerialName(value = "NHS") NHS("NHS"),
        @SerialName(value = "Lapperre") Lapperre("Lapperre"),
        @SerialName(value = "SpecSaver") SpecSaver("SpecSaver"),
        @SerialName(value = "UnitronGenericPL") UnitronGenericPL("UnitronGenericPL"),
        @SerialName(value = "Costco") Costco("Costco"),
        @SerialName(value = "Argosy") Argosy("Argosy"),
        @SerialName(value = "Istok") Istok("Istok"),
        @SerialName(value = "Balance") Balance("Balance"),
        @SerialName(value = "Selectic") Selectic("Selectic"),
        @SerialName(value = "NovaSense") NovaSense("NovaSense"),
        @SerialName(value = "Amplifon") Amplifon("Amplifon"),
        @SerialName(value = "CostcoKirkland") CostcoKirkland("CostcoKirkland"),
        @SerialName(value = "Relate") Relate("Relate"),
        @SerialName(value = "MiracleEar") MiracleEar("MiracleEar"),
        @SerialName(value = "Unknown") Unknown("Unknown")
    }

    /**
     * Because there is only one constant, decoding accepts only that exact SchemaId string. A
     * record carrying any other schema identifier fails with a SerializationException instead of
     * loading into this class.
     */
    @Serializable
    public enum class SchemaId(public val value: kotlin.String) {
        @SerialName(value = "MobileSdk/HearingDeviceContext/0.1.0") MobileSdkSlashHearingDeviceContextSlash0Period1Period0("MobileSdk/HearingDeviceContext/0.1.0")
    }

    /**
     * There is no Unknown fallback here, so any Side string other than Left or Right fails
     * decoding.
     */
    @Serializable
    public enum class Side(public val value: kotlin.String) {
        @SerialName(value = "Left") Left("Left"),
        @SerialName(value = "Right") Right("Right")
    }

}
