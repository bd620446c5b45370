package com.galvemex.communicationtypes.semantictypes

import kotlinx.serialization.Serializable

/**
 * Frequency band (Frequency Band): 21.6 | LC-1.0 | RC-21.6
 *
 * The following board types are supported:
 * - 20-band
 *
 * @property rawValue [Int]
 */
@Serializable
enum class FrequencyBand(val rawValue: Int) {

    /**
     * Raw values start at 1, so a zero from the device matches no band.
     */
    BAND1(0x01),
    BAND2(0x02),
    BAND3(0x03),
    BAND4(0x04),
    BAND5(0x05),
    BAND6(0x06),
    BAND7(0x07),
    BAND8(0x08),
    BAND9(0x09),
    BAND10(0x0A),
    BAND11(0x0B),
    BAND12(0x0C),
    BAND13(0x0D),
    BAND14(0x0E),
    BAND15(0x0F),
    BAND16(0x10),
    BAND17(0x11),
    BAND18(0x12),
    BAND19(0x13),
    /**
     * The last band sits at 0x14, which is 20, one per band of the 20-band board.
     */
    BAND20(0x14)

}
