/*
 * Maps program types to priority bytes from 0 upward in table order. A type missing from the table
 * gets the table's size, which places it numerically after every listed value.
 */
package com.galvemex.logandevicesupport.features.model.programService

class OptionalAppProgramPriority {
    companion object {
        private val programTypePriority: Map<ProgramType, Byte> = mapOf(
            ProgramType.LoudRestaurant to 0,
            ProgramType.AcousticTelevision to 1,
            ProgramType.Outdoors to 2,
            ProgramType.QuietRestaurant to 3,
            ProgramType.MusicV2 to 4,
            ProgramType.Transportation to 5,
            ProgramType.DynamicCarV2 to 6,
            ProgramType.ConvInLoudNoiseV2 to 7,
        )

        /**
         * Recomputed on each read as the entry count, which is 8 for this table, so it moves along
         * when entries are added.
         */
        private val unknownProgramTypePriority: Byte
            get() = programTypePriority.count().toByte()

        fun getPriority(programType: ProgramType): Byte = programTypePriority[programType] ?: unknownProgramTypePriority
    }
}
