/*
 * A Boolean callback that ignores its flag and always reports LDSResult.Failure with a
 * GeneralError saying the active program cannot be set.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SetActiveProgramFailureCompletion(
    val completion: (LDSResult<Unit>) -> Unit
) : (Boolean) -> Unit  {
    override fun invoke(p1: Boolean) {
        completion(LDSResult.Failure(LDSError.GeneralError("Cannot set active program")))
    }
}
