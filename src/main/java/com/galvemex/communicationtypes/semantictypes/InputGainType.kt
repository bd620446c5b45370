/*
 * Lists input gain kinds, each with a rawValue string equal to its constant name; serialization
 * writes the constant names.
 */
package com.galvemex.communicationtypes.semantictypes

import kotlinx.serialization.Serializable

@Serializable
enum class InputGainType(val rawValue: String) {
    EkLoudGain("EkLoudGain"),
    EkSoftInput("EkSoftInput"),
    EkSoftGain("EkSoftGain"),
    EkMidGain("EkMidGain"),
    EkMidInput("EkMidInput"),
    EkQuietGain("EkQuietGain");
}
