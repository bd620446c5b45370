/*
 * Final step after state recomputation: the Boolean flag is ignored and the wrapped completion
 * receives LDSResult.Success(Unit).
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetActiveProgramSuccessCompletion(
    val completion: (LDSResult<Unit>) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completion(LDSResult.Success(Unit))
    }
}
