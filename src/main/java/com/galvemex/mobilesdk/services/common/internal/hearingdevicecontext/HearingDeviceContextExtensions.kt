/*
 * Turns a PairedDevice into the data-lake hearing device context record and encodes that record as
 * a JSON payload. hearingDeviceContext copies the device's identity and product fields. It
 * substitutes 0 when the binaural group id is null and masks the id to its low 32 bits, so -1
 * becomes 4294967295. It then converts each SDK enum through the matching mapping function below.
 * toPayload nests the record in a one-element list under its schema id string, giving an object
 * shaped like {schemaId: [record]}, and encodes it with HearingDeviceContextJsonFormatter. Every
 * mapping here is a when expression without an else branch, so a constant added to a source enum
 * stops compilation until it gets its own branch.
 */
package com.galvemex.mobilesdk.services.common.internal.hearingdevicecontext

import com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.PrivateLabel
import kotlinx.serialization.encodeToString

// Binaural group id used for devices that have none (monaural hearing system)
private const val DEFAULT_BINAURAL_GROUP_ID_MONAURAL_DEVICES = 0

/**
 * Converts a [PairedDevice] to a [SchemasMobileSdkHearingDeviceContext010].
 * @return the hearing device context instance.
 */
internal fun PairedDevice.hearingDeviceContext(): SchemasMobileSdkHearingDeviceContext010 = SchemasMobileSdkHearingDeviceContext010(
    hearingDeviceContextId = contextId.value,
    serialNumber = serialNumber,
    binauralGroupId = (binauralGroupId?.toLong() ?: DEFAULT_BINAURAL_GROUP_ID_MONAURAL_DEVICES.toLong()) and 0xFFFFFFFF,
    side = side.toHearingDeviceContextSide(),
    hearingSystemType = hearingSystemType.toHearingDeviceContextHearingSystemType(),
    deviceFittingType = fittingType.toHearingDeviceContextDeviceFittingType(),
    hiType = productId.hardwareType,
    firmwareVersion = productId.firmwareVersion.toString(),
    hiDistributor = distributor.toHearingDeviceContextHiDistributor(),
    hiPrivateLabel = privateLabel.toHearingDeviceContextHiPrivateLabel(),
    schemaId = SchemasMobileSdkHearingDeviceContext010.SchemaId.MobileSdkSlashHearingDeviceContextSlash0Period1Period0
)

/**
 * Converts a [SchemasMobileSdkHearingDeviceContext010] instance to a JSON String payload.
 * @return the JSON String payload.
 */
internal fun SchemasMobileSdkHearingDeviceContext010.toPayload() = HearingDeviceContextJsonFormatter.encodeToString(mapOf(this.schemaId.value to listOf(this)))

/**
 * Converts a [Side] to a [SchemasMobileSdkHearingDeviceContext010.Side].
 *
 * @return the [SchemasMobileSdkHearingDeviceContext010.Side] instance.
 */
fun Side.toHearingDeviceContextSide(): SchemasMobileSdkHearingDeviceContext010.Side = when (this) {
    // Used by hearingDeviceContext for the side field; each SDK side has exactly one schema
    // counterpart, so the conversion loses nothing.
    Side.LEFT -> SchemasMobileSdkHearingDeviceContext010.Side.Left
    Side.RIGHT -> SchemasMobileSdkHearingDeviceContext010.Side.Right
}

/**
 * Converts a [HearingSystemType] to a [SchemasMobileSdkHearingDeviceContext010.HearingSystemType].
 *
 * @return the [SchemasMobileSdkHearingDeviceContext010.HearingSystemType] instance.
 */
fun HearingSystemType.toHearingDeviceContextHearingSystemType(): SchemasMobileSdkHearingDeviceContext010.HearingSystemType = when (this) {
    // BIMODAL keeps its own schema value instead of being folded into another type, so the payload
    // tells all three hearing system types apart.
    HearingSystemType.BIMODAL -> SchemasMobileSdkHearingDeviceContext010.HearingSystemType.Bimodal
    HearingSystemType.BINAURAL -> SchemasMobileSdkHearingDeviceContext010.HearingSystemType.Binaural
    HearingSystemType.MONAURAL -> SchemasMobileSdkHearingDeviceContext010.HearingSystemType.Monaural
}

/**
 * Converts a [FittingType] to a [SchemasMobileSdkHearingDeviceContext010.DeviceFittingType].
 *
 * @return the [SchemasMobileSdkHearingDeviceContext010.DeviceFittingType] instance.
 */
fun FittingType.toHearingDeviceContextDeviceFittingType(): SchemasMobileSdkHearingDeviceContext010.DeviceFittingType = when (this) {
    // UNKNOWN is passed through as the schema's Unknown rather than being dropped, so every device
    // still yields a fitting type in the record.
    FittingType.CUSTOMER -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.Customer
    FittingType.DEFAULT -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.Default
    FittingType.LOCKED -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.Locked
    FittingType.UNKNOWN -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.Unknown
}

/**
 * Converts a [Distributor] to a [SchemasMobileSdkHearingDeviceContext010.HiDistributor].
 *
 * @return the [SchemasMobileSdkHearingDeviceContext010.HiDistributor] instance.
 */
fun Distributor.toHearingDeviceContextHiDistributor(): SchemasMobileSdkHearingDeviceContext010.HiDistributor = when (this) {
    // Distributors map one-to-one except for the MIRACLE_EAR case below; brand variants such as
    // LAPPERRE and LAPPERRE_BRAND stay distinct schema values.
    Distributor.ADVANCED_BIONICS -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.AdvancedBionics
    Distributor.NONE -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.None
    Distributor.PHONAK -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Phonak
    Distributor.UNITRON -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Unitron
    Distributor.KIND -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Kind
    Distributor.LAPPERRE -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Lapperre
    Distributor.NHS -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.NHS
    Distributor.QUEBEC -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Quebec
    Distributor.SPEC_SAVER -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.SpecSaver
    Distributor.VIA -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Via
    Distributor.LAPPERRE_BRAND -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.LapperreBrand
    Distributor.UNITRON_GENERIC_PL -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.UnitronGenericPL
    Distributor.COSTCO -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Costco
    Distributor.ARGOSY_BRAND -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.ArgosyBrand
    Distributor.ISTOK -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Istok
    Distributor.BALANCE -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Balance
    Distributor.VA -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.VA
    Distributor.AUDIO_NOVA -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.AudioNova
    Distributor.AMPLIFON -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Amplifon
    Distributor.UHCH -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.UHCH
    // MIRACLE_EAR has no dedicated distributor value here and lands on Unknown, so in the payload
    // it cannot be told apart from UNKNOWN; the private-label mapping below does keep it separate
    // as MiracleEar.
    Distributor.MIRACLE_EAR -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Unknown
    Distributor.UNKNOWN -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.Unknown
}

/**
 * Converts a [PrivateLabel] to a [SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel].
 *
 * @return the [SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel] instance.
 */
fun PrivateLabel.toHearingDeviceContextHiPrivateLabel(): SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel = when (this) {
    // Private labels map one-to-one with no two constants sharing a target; NO becomes the
    // schema's No value, which stays distinct from Unknown.
    PrivateLabel.AMPLIFON -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Amplifon
    PrivateLabel.NO -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.No
    PrivateLabel.NHS -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.NHS
    PrivateLabel.LAPPERRE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Lapperre
    PrivateLabel.SPEC_SAVER -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.SpecSaver
    PrivateLabel.UNITRON_GENERIC_PL -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.UnitronGenericPL
    PrivateLabel.COSTCO -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Costco
    PrivateLabel.ARGOSY -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Argosy
    PrivateLabel.ISTOK -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Istok
    PrivateLabel.BALANCE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Balance
    PrivateLabel.SELECTIC -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Selectic
    PrivateLabel.NOVA_SENSE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.NovaSense
    // COSTCO and COSTCO_KIRKLAND map to separate schema values, so the payload keeps the two
    // labels apart.
    PrivateLabel.COSTCO_KIRKLAND -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.CostcoKirkland
    PrivateLabel.MIRACLE_EAR -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.MiracleEar
    PrivateLabel.RELATE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Relate
    // UNKNOWN has its own branch and target, and no other private label is routed to it.
    PrivateLabel.UNKNOWN -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.Unknown
}
