/*
 * Enumerates preset categories: undefined, default and program-specific.
 */
package com.galvemex.logandevicesupport.features.model.programService

enum class PresetCategory {
    UNDEFINED,
    DEFAULT,
    PROGRAM_SPECIFIC,
}
