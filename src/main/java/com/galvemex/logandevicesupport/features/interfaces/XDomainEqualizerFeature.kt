package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Equalizer across both sides; band lists are positional, so index i of bandSteps belongs to index
 * i of ranges.
 */
interface XDomainEqualizerFeature : SideIndependentFeature {

    /**
     * An observable list of discrete ranges for each equalizer band.
     */
    var ranges: Observable<List<DiscreteRange<Int>>>

    /**
     * An observable list of band steps for each equalizer band.
     */
    var bandSteps: Observable<List<Int>>

    /**
     * Set the specified bandSteps either directly to the hearing system (e.g. for preview purposes) or as a
     * change to the table attribute of the given program. This depends on the parameter activeProgram.
     */
    fun set(activeProgram: Program?, bandSteps: List<Int>, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Set the specified bandSteps to the hearing system.
     */
    fun preview(bandSteps: List<Int>, completion: (LDSResult<Unit>) -> Unit)

    /**
     * Reset the cross-domain equalizer.
     */
    fun reset(completion: (LDSResult<Unit>) -> Unit)

}
