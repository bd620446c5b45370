package com.galvemex.mobilesdk.services.common

/**
 * Private label of a [PairedDevice].
 */
enum class PrivateLabel {
    /**
     * Used when the device carries no private label.
     */
    NO,                 // No Private label
    NHS,
    LAPPERRE,
    SPEC_SAVER,
    UNITRON_GENERIC_PL,
    COSTCO,
    ARGOSY,
    ISTOK,
    BALANCE,
    SELECTIC,
    NOVA_SENSE,
    AMPLIFON,
    COSTCO_KIRKLAND,
    MIRACLE_EAR,
    RELATE,
    /**
     * Reported for a label value that none of the other entries represent.
     */
    UNKNOWN
}
