/*
 * Bridges a Boolean callback to an LDSResult completion; the flag is discarded and
 * LDSResult.Success(Unit) is always reported.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class ResetProgramNameCompletion(
    val completion: (LDSResult<Unit>) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completion(LDSResult.Success(Unit))
    }
}
