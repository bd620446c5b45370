/*
 * Maps integer private-label codes to enum entries; the codes skip 3 to 5, and from returns
 * Unknown for any unmatched code, so 4 gives Unknown.
 */
package com.galvemex.mobilecore

enum class DevicePrivateLabel(val value: Int) {
    No(0),
    NHS(1),
    Lapperre(2),
    SpecSaver(6),
    UnitronGenericPL(7),
    Costco(8),
    Argosy(9),
    Istok(10),
    Balance(11),
    Selectic(12),
    NovaSense(13),
    Amplifon(14),
    CostcoKirkland(15),
    Relate(16),
    MiracleEar(17),
    Unknown(255);

    companion object {
        fun from(findValue: Int): DevicePrivateLabel {
            return DevicePrivateLabel.values().firstOrNull { it.value == findValue } ?: DevicePrivateLabel.Unknown
        }
    }
}
