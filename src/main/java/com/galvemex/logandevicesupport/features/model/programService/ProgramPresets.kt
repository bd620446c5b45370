/*
 * Groups a list of presets under one PresetCategory, with equality, hashing and string form built
 * from both fields.
 */
package com.galvemex.logandevicesupport.features.model.programService

import java.util.ArrayList

data class ProgramPresets(
    val category: PresetCategory,
    val presets: ArrayList<Preset>
) {
    override fun toString(): String {
        return "ProgramPresets{category=$category,presets=$presets}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramPresets) return false

        if (category != other.category) return false
        if (presets != other.presets) return false

        return true
    }

    /**
     * The hash covers the mutable presets list, so adding or removing presets changes it while the
     * object is a map key or set element.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + presets.hashCode()
        return result
    }

}
