package com.galvemex.remotecontrol;

/** Private label the device belongs to. */
public enum DevicePrivateLabel {
    /** Do not use a private label. */
    NO,
    /** Use NHS private label. */
    NHS,
    /** Use Lapperre private label. */
    LAPPERRE,
    /** Use SpecSaver private label. */
    SPEC_SAVER,
    /** Use Unitron Generic Private Label. */
    UNITRON_GENERIC_PL,
    /** Use CostCo private label. */
    COSTCO,
    /** Use Argosy private label. */
    ARGOSY,
    /** Use Istok private label. */
    ISTOK,
    /** Use Balance private label. */
    BALANCE,
    /** Use Selectic private label. */
    SELECTIC,
    /** Use NovaSense private label. */
    NOVA_SENSE,
    /** Use Amplifon Group private label. */
    AMPLIFON,
    /** Use CostCoKirkland private label. */
    COSTCO_KIRKLAND,
    /** Use Relate Europe private label. */
    RELATE,
    /** Use Miracle-Ear private label. */
    MIRACLE_EAR,
    /** Representing an unknown private label. */
    UNKNOWN;


}
