/*
 * Defers a stored write result: when the Boolean callback fires, its flag is ignored and the saved
 * writeResult is forwarded unchanged.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.common.LDSResult

internal class SyncActiveProgramCompletion(
    val completion: (LDSResult<Unit>) -> Unit,
    private val writeResult: LDSResult<Unit>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        completion(writeResult)
    }
}
