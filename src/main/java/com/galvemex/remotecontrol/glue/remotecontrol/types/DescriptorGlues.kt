/*
 * Converts an interface-model DeviceDescriptor into the com.galvemex.remotecontrol
 * DeviceDescriptor. The descriptor conversion copies its plain fields as they are and sends the
 * typed fields through the helpers below: brand, private label, side and CROS side. Those helpers
 * map values by matching names, except the CROS side, where the no-CROS case becomes null instead
 * of a constant. None of the helpers keeps state, so they can run in any order.
 */
package com.galvemex.remotecontrol.glue.remotecontrol.types

import com.galvemex.remotecontrol.CrosSideBox
import com.galvemex.remotecontrol.DeviceDescriptor
import com.galvemex.remotecontrol.DeviceMainBrand
import com.galvemex.remotecontrol.DevicePrivateLabel
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.CrosSide

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor.toDjinniDeviceDescriptor(): DeviceDescriptor {
    // The arguments are positional, so their order must follow the parameter order of the
    // com.galvemex.remotecontrol DeviceDescriptor constructor. Where two neighbouring fields share
    // a type, swapping them would still compile, so this order is the only thing keeping each
    // value in its slot.
    return DeviceDescriptor(
        mainBrand.toDjinniDeviceDescriptor(),
        productId,
        baseProductId,
        privateLabel.toDjinniDevicePrivateLabel(),
        serialNr,
        contraSerialNr,
        binauralGroupId,
        samMajorVersion,
        samMinorVersion,
        side.toDjinniSide(),
        crosSide.toDjinniCrosSide()
    )
}

/**
 * Shares its name with the descriptor conversion above. Kotlin picks the overload by receiver
 * type, so mainBrand.toDjinniDeviceDescriptor() in that function lands here and returns a
 * DeviceMainBrand.
 */
fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.toDjinniDeviceDescriptor(): DeviceMainBrand {
    // UNDEFINED and UNKNOWN are separate constants on both sides and are carried across
    // separately, not merged.
    return when (this) {
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.UNDEFINED -> DeviceMainBrand.UNDEFINED
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.PHONAK -> DeviceMainBrand.PHONAK
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.UNITRON -> DeviceMainBrand.UNITRON
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.ADVANCED_BIONICS -> DeviceMainBrand.ADVANCED_BIONICS
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.HANSATON -> DeviceMainBrand.HANSATON
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.VISTA -> DeviceMainBrand.VISTA
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.SENNHEISER -> DeviceMainBrand.SENNHEISER
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceMainBrand.UNKNOWN -> DeviceMainBrand.UNKNOWN
    }
}

fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.toDjinniDevicePrivateLabel(): DevicePrivateLabel {
    // The when has no else branch, so any label added to the interface-model type must get a
    // branch here before the file compiles. Each label maps to the constant of the same name.
    return when (this) {
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.NO -> DevicePrivateLabel.NO
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.NHS -> DevicePrivateLabel.NHS
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.LAPPERRE -> DevicePrivateLabel.LAPPERRE
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.SPEC_SAVER -> DevicePrivateLabel.SPEC_SAVER
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.UNITRON_GENERIC_PL -> DevicePrivateLabel.UNITRON_GENERIC_PL
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.COSTCO -> DevicePrivateLabel.COSTCO
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.ARGOSY -> DevicePrivateLabel.ARGOSY
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.ISTOK -> DevicePrivateLabel.ISTOK
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.BALANCE -> DevicePrivateLabel.BALANCE
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.SELECTIC -> DevicePrivateLabel.SELECTIC
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.NOVA_SENSE -> DevicePrivateLabel.NOVA_SENSE
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.AMPLIFON -> DevicePrivateLabel.AMPLIFON
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.COSTCO_KIRKLAND -> DevicePrivateLabel.COSTCO_KIRKLAND
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.RELATE -> DevicePrivateLabel.RELATE
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.MIRACLE_EAR -> DevicePrivateLabel.MIRACLE_EAR
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DevicePrivateLabel.UNKNOWN -> DevicePrivateLabel.UNKNOWN
    }
}

/**
 * Only LEFT and RIGHT are matched, and the result is never null, unlike the CROS side conversion
 * below.
 */
fun com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side.toDjinniSide(): Side {
    return when (this) {
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side.LEFT -> Side.LEFT
        com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side.RIGHT -> Side.RIGHT
    }
}

/**
 * Returns a nullable CrosSideBox, not the bare value. NO_CROS becomes null, while RX and TX are
 * wrapped in a box holding the com.galvemex.remotecontrol.CrosSide of the same name. For example,
 * a descriptor with crosSide TX yields CrosSideBox(RX's sibling TX), and one with NO_CROS passes
 * null to the DeviceDescriptor constructor.
 */
fun CrosSide.toDjinniCrosSide(): CrosSideBox? {
    return when (this) {
        CrosSide.NO_CROS -> null
        CrosSide.RX -> CrosSideBox(com.galvemex.remotecontrol.CrosSide.RX)
        CrosSide.TX -> CrosSideBox(com.galvemex.remotecontrol.CrosSide.TX)
    }
}
