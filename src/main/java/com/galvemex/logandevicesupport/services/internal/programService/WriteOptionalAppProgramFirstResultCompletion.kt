/*
 * When the Boolean callback fires, its flag is ignored and the first stored result is forwarded;
 * an empty list makes first() throw NoSuchElementException.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class WriteOptionalAppProgramFirstResultCompletion(
    val completion: (LDSResult<Unit>) -> Unit,
    private val result: List<LDSResult<Unit>>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completion(result.first())
    }
}
