package com.galvemex.remotecontrol.interfacemodel.features.presetkit

/**
 * Hearing Instrument private label.
 * States whether setup knowledge that is specific to a private label can be assumed.
 */
enum class HiPrivateLabel {
    /**
     * NO means no private label applies, which is distinct from UNKNOWN below.
     */
    NO,
    NHS,
    LAPPERRE,
    SPEC_SAVER,
    UNITRON_GENERIC_PL,
    COST_CO,
    ARGOSY,
    ISTOK,
    BALANCE,
    SELECTIC,
    NOVA_SENSE,
    AMPLIFON,
    COSTCO_KIRKLAND,
    RELATE,
    MIRACLE_EAR,

    /**
     * This should only occur when the HI firmware is more recent than the firmware supported by the app.
     */
    UNKNOWN
}
