/*
 * Converts the core device-descriptor enums into their SDK counterparts, mostly one to one by
 * name, plus a second brand mapping into the monitoring brand type. The hearing-system type is the
 * exception: apart from the bimodal case, it is derived from the descriptor's contralateral serial
 * and binaural group id through the private hasContra property. The mappings without an else
 * branch must cover every core value, so a value added to a core enum needs a matching branch
 * here.
 */
package com.galvemex.mobilesdk.services.nativemobilecore.extensions

import com.galvemex.mobilecore.DeviceMainBrand as MODeviceMainBrand
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification as NativeCrosIdentification
import com.galvemex.mobilecore.device.descriptor.descriptors.Distributor as NativeDistributor
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide
import com.galvemex.mobilecore.device.descriptor.descriptors.FittingType as NativeFittingType
import com.galvemex.mobilecore.device.descriptor.descriptors.MainBrand as NativeMainBrand
import com.galvemex.mobilecore.device.descriptor.descriptors.PrivateLabel as NativePrivateLabel
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PrivateLabel

// Map com.galvemex.mobilecore.device.descriptor.descriptors.FittingSide to Side
fun FittingSide.toSdkSide(): Side {
    // Both fitting sides are covered, and there is no unknown side to fall back to.
    return when (this) {
        FittingSide.LEFT -> Side.LEFT
        FittingSide.RIGHT -> Side.RIGHT
    }
}

// Map com.galvemex.mobilecore.device.descriptor.descriptors.FittingType to FittingType
fun NativeFittingType.toSdkFittingType(): FittingType {
    return when (this) {
        NativeFittingType.CUSTOMER_FITTING -> FittingType.CUSTOMER
        NativeFittingType.DEFAULT_FITTING -> FittingType.DEFAULT
        NativeFittingType.LOCKED -> FittingType.LOCKED
        // An unrecognised core fitting type stays UNKNOWN and is not treated as a default fitting.
        NativeFittingType.UNKNOWN -> FittingType.UNKNOWN
    }
}

// Map com.galvemex.mobilecore.device.descriptor.descriptors.Distributor to Distributor
fun NativeDistributor.toSdkDistributor(): Distributor {
    return when (this) {
        // Each distributor maps to the SDK value of the same name, and NONE and UNKNOWN stay
        // separate values rather than being merged.
        NativeDistributor.ADVANCED_BIONICS -> Distributor.ADVANCED_BIONICS
        NativeDistributor.PHONAK -> Distributor.PHONAK
        NativeDistributor.NONE -> Distributor.NONE
        NativeDistributor.UNITRON -> Distributor.UNITRON
        NativeDistributor.KIND -> Distributor.KIND
        NativeDistributor.LAPPERRE -> Distributor.LAPPERRE
        NativeDistributor.NHS -> Distributor.NHS
        NativeDistributor.QUEBEC -> Distributor.QUEBEC
        NativeDistributor.SPEC_SAVER -> Distributor.SPEC_SAVER
        NativeDistributor.VIA -> Distributor.VIA
        NativeDistributor.UNITRON_GENERIC_PL -> Distributor.UNITRON_GENERIC_PL
        NativeDistributor.COSTCO -> Distributor.COSTCO
        NativeDistributor.ARGOSY_BRAND -> Distributor.ARGOSY_BRAND
        NativeDistributor.ISTOK -> Distributor.ISTOK
        NativeDistributor.BALANCE -> Distributor.BALANCE
        NativeDistributor.VA -> Distributor.VA
        NativeDistributor.AUDIO_NOVA -> Distributor.AUDIO_NOVA
        NativeDistributor.AMPLIFON -> Distributor.AMPLIFON
		NativeDistributor.UHCH -> Distributor.UHCH
        NativeDistributor.LAPPERRE_BRAND -> Distributor.LAPPERRE_BRAND
        NativeDistributor.MIRACLE_EAR -> Distributor.MIRACLE_EAR
        NativeDistributor.UNKNOWN -> Distributor.UNKNOWN
    }
}

// Map com.galvemex.mobilecore.device.descriptor.descriptors.CrosIdentification to CrosIdentification
fun NativeCrosIdentification.toSdkCrosIdentification(): com.galvemex.mobilesdk.services.common.CrosIdentification {
    return when (this) {
        // All three CROS roles map by name; a descriptor with no CROS value is handled by the
        // caller, not here.
        NativeCrosIdentification.CROS_TX -> com.galvemex.mobilesdk.services.common.CrosIdentification.CROS_TX
        NativeCrosIdentification.CROS_RX -> com.galvemex.mobilesdk.services.common.CrosIdentification.CROS_RX
        NativeCrosIdentification.NO_CROS -> com.galvemex.mobilesdk.services.common.CrosIdentification.NO_CROS
    }
}

// Map NativePrivateLabel to PrivateLabel
fun NativePrivateLabel.toSdkPrivateLabel(): PrivateLabel {
    return when (this) {
        // Names match one to one, with NO and UNKNOWN kept as separate values so that "no private
        // label" is not confused with an unrecognised one.
        NativePrivateLabel.AMPLIFON -> PrivateLabel.AMPLIFON
        NativePrivateLabel.NO -> PrivateLabel.NO
        NativePrivateLabel.NHS -> PrivateLabel.NHS
        NativePrivateLabel.LAPPERRE -> PrivateLabel.LAPPERRE
        NativePrivateLabel.SPEC_SAVER -> PrivateLabel.SPEC_SAVER
        NativePrivateLabel.UNITRON_GENERIC_PL -> PrivateLabel.UNITRON_GENERIC_PL
        NativePrivateLabel.COSTCO -> PrivateLabel.COSTCO
        NativePrivateLabel.ARGOSY -> PrivateLabel.ARGOSY
        NativePrivateLabel.ISTOK -> PrivateLabel.ISTOK
        NativePrivateLabel.BALANCE -> PrivateLabel.BALANCE
        NativePrivateLabel.SELECTIC -> PrivateLabel.SELECTIC
        NativePrivateLabel.NOVA_SENSE -> PrivateLabel.NOVA_SENSE
        NativePrivateLabel.COSTCO_KIRKLAND -> PrivateLabel.COSTCO_KIRKLAND
        NativePrivateLabel.RELATE -> PrivateLabel.RELATE
        NativePrivateLabel.MIRACLE_EAR -> PrivateLabel.MIRACLE_EAR
        NativePrivateLabel.UNKNOWN -> PrivateLabel.UNKNOWN
    }
}

// Map com.galvemex.mobilecore.device.descriptor.descriptors.MainBrand to MainBrand
fun NativeMainBrand.toSdkMainBrand(): MainBrand {
    return when (this) {
        // UNDEFINED and UNKNOWN remain distinct in the SDK brand as well.
        NativeMainBrand.PHONAK -> MainBrand.PHONAK
        NativeMainBrand.ADVANCED_BIONICS -> MainBrand.ADVANCED_BIONICS
        NativeMainBrand.HANSATON -> MainBrand.HANSATON
        NativeMainBrand.UNITRON -> MainBrand.UNITRON
        NativeMainBrand.VISTA -> MainBrand.VISTA
        NativeMainBrand.SENNHEISER -> MainBrand.SENNHEISER
        NativeMainBrand.UNDEFINED -> MainBrand.UNDEFINED
        NativeMainBrand.UNKNOWN -> MainBrand.UNKNOWN
    }
}

// A null HearingSystemType falls back to the contralateral check
// CI_BIMODAL_HI maps to BIMODAL
// Otherwise, we only need to consider the presence of a contralateral ID
fun com.galvemex.mobilecore.device.descriptor.descriptors.HearingSystemType?.toSdkHearingSystemType(deviceDescriptor: DeviceDescriptor): HearingSystemType {
    // Worked cases: CI_BIMODAL_HI gives BIMODAL whatever the contralateral data; a null or any
    // other type with no contralateral serial and group id 0 gives MONAURAL; the same type with
    // group id 7 gives BINAURAL.
    return when (this) {
        com.galvemex.mobilecore.device.descriptor.descriptors.HearingSystemType.CI_BIMODAL_HI -> HearingSystemType.BIMODAL
        else -> if (deviceDescriptor.hasContra) HearingSystemType.BINAURAL
        else HearingSystemType.MONAURAL
    }
}

private val DeviceDescriptor.hasContra: Boolean
    get() {
        // An absent serial, or one whose text form is empty, counts as no contralateral device; a
        // null group id is read as 0, so both missing means false.
        return this.contraSerialNumber?.toString()?.isNotEmpty() == true
                || (this.binauralGroupId?.id ?: 0u) != 0u
    }


/**
 * Maps to the monitoring brand type whose value toMODevice passes on; the branches mirror
 * toSdkMainBrand, so a brand added to one should be added to both.
 */
fun NativeMainBrand.toMOMainBrand(): MODeviceMainBrand {
    return when (this) {

        NativeMainBrand.PHONAK -> MODeviceMainBrand.Phonak
        NativeMainBrand.ADVANCED_BIONICS -> MODeviceMainBrand.AdvancedBionics
        NativeMainBrand.HANSATON -> MODeviceMainBrand.Hansaton
        NativeMainBrand.UNITRON -> MODeviceMainBrand.Unitron
        NativeMainBrand.VISTA -> MODeviceMainBrand.Vista
        NativeMainBrand.SENNHEISER -> MODeviceMainBrand.Sennheiser
        NativeMainBrand.UNDEFINED -> MODeviceMainBrand.Undefined
        NativeMainBrand.UNKNOWN -> MODeviceMainBrand.Unknown
    }
}
