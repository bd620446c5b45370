package com.galvemex.mobilecore

/**
 * Enumeration of the common hearing device distributors.
 *
 */
enum class DeviceDistributor constructor(val value : Int){
    /**
     * Not used.
     */
    None(0),

    /**
     * Phonak.
     */
    Phonak(1),

    /**
     * Unitron.
     */
    Unitron(2),

    /**
     * Kind.
     */
    Kind(4),

    /**
     * Lapperre Brand.
     */
    Lapperre(5),

    /**
     * NHS.
     */
    NHS(6),

    /**
     * Quebec.
     */
    Quebec(7),

    /**
     * SpecSaver.
     */
    SpecSaver(8),

    /**
     * Via.
     */
    Via(9),

    /**
     * LapperreBrand
     */
    LapperreBrand(13),

    /**
     * Unitron Generic PL
     */
    UnitronGenericPL(14),

    /**
     * Costco
     */
    Costco(15),

    /**
    * Argosy Brand
    */
    ArgosyBrand(16),

    /**
     * Istok
     */
    Istok(17),

    /**
     * Balance
     */
    Balance(18),

    /**
     * VA
     */
    VA(19),

    /**
     * AudioNova
     */
    AudioNova(20),

    /**
     * AdvancedBionics
     */
    AdvancedBionics(21),

    /**
     * Amplifon
     */
    Amplifon(22),

    /**
     * UHCH
     */
    UHCH(23),

    /**
     * Miracle Ear
     */
    MiracleEar(24),


    /**
     * Unknown
     */
    Unknown(255);

    /**
     * Any code that matches no entry, including the unused gaps 3 and 10 to 12, becomes Unknown.
     */
    companion object{
        /**
         * Does a linear search over values(), so each call allocates the values array and returns
         * the first entry whose value equals the code.
         */
        fun from(findValue: Int): DeviceDistributor = DeviceDistributor.values().firstOrNull{it.value == findValue} ?: Unknown
    }
}
