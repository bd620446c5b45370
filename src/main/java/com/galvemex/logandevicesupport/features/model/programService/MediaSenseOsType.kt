/*
 * Enumerates two OS types, each carrying an integer code value.
 */
package com.galvemex.logandevicesupport.features.model.programService

enum class MediaSenseOsType(val value: Int) {
    A2dp(0x01),
    Dm30(0x02),
}
