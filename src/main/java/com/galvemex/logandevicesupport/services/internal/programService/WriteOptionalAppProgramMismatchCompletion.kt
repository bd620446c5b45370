/*
 * A Boolean callback that ignores its flag and always completes with a FeatureError carrying
 * FeatureErrorReason.Mismatch, so any flow using it ends in a mismatch failure.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.features.common.LDSResult

internal class WriteOptionalAppProgramMismatchCompletion(
    private val completion: (LDSResult<Unit>) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
    }
}
