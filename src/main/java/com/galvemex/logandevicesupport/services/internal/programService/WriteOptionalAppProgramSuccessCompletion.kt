/*
 * Final step after state recomputation for an optional app program write: the flag is ignored and
 * LDSResult.Success(Unit) is reported.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class WriteOptionalAppProgramSuccessCompletion(
    val completion: (LDSResult<Unit>) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completion(LDSResult.Success(Unit))
    }
}
