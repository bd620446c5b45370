/*
 * Groups programs into four lists: automatic, manual, optional-app and dynamic.
 */
package com.galvemex.logandevicesupport.features.model.programService

data class ProgramCategory(
    val automaticPrograms: List<AutomaticProgram>,
    val manualPrograms: List<ManualProgram>,
    val optionalAppPrograms: List<OptionalAppProgram>,
    val dynamicPrograms: List<DynamicProgram>
) {
    /**
     * Replaces the data class format with a ProgramCategory{...} form, and each list prints its
     * elements through their own toString.
     */
    override fun toString(): String = "ProgramCategory{" +
        "automaticPrograms=" + automaticPrograms +
        ",manualPrograms=" + manualPrograms +
        ",optionalAppPrograms=" + optionalAppPrograms +
        ",dynamicPrograms=" + dynamicPrograms +
        "}"
}
