package com.galvemex.mobilecore.device.sam

/**
 * This is thrown if a batched write returned more than one error result.
 *
 * @property results The batched write results. This includes both successful and failure results.
 */
class MultipleWriteSamAccessError(
    val results: List<Result<Unit>>,
) : SamAccessError()
