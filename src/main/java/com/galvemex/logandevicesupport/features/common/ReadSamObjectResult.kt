/*
 * Pairs the SAM object responses that were read with an optional failure reason, and converts them
 * into an LDSResult.
 */
package com.galvemex.logandevicesupport.features.common

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse

data class ReadSamObjectResult(
    val responses: List<SamObjectResponse>,
    val failureReason: LDSError?
) {
    fun toLDSResult(): LDSResult<List<SamObjectResponse>> {
        // A non-null failureReason yields Failure and drops any responses held.
        if (failureReason == null) {
            return LDSResult.Success(responses)
        } else {
            return LDSResult.Failure(failureReason)
        }
    }
}
