package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor

/**
 * HearingAids private label enum.
 * This enum contains the possible Private Label of the connected product.
 */
enum class DevicePrivateLabel {
    /**
     * NO means the product carries no private label; UNKNOWN is a separate value.
     */
    NO,

    NHS,

    LAPPERRE,

    SPEC_SAVER,

    // Unitron generic Private Label.
    UNITRON_GENERIC_PL,

    COSTCO,

    ARGOSY,

    ISTOK,

    BALANCE,

    SELECTIC,

    NOVA_SENSE,

    AMPLIFON,

    COSTCO_KIRKLAND,

    RELATE,

    MIRACLE_EAR,

    UNKNOWN
}
