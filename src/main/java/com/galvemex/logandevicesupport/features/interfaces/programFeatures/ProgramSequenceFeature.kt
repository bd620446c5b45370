/*
 * Declares callback-based access to the active program: one call reads it and returns a Program
 * result, the other synchronizes it and reports only success or failure.
 */
package com.galvemex.logandevicesupport.features.interfaces.programFeatures

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.programService.Program

interface ProgramSequenceFeature : SideIndependentFeature {

    /**
     * Read the currently active program.
     */
    fun getActiveProgram(completion: (LDSResult<Program>) -> Unit)

    /**
     * Synchronize the active program.
     */
    fun syncActiveProgram(completion: (LDSResult<Unit>) -> Unit)

}
