package com.galvemex.logandevicesupport.features.common

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.features.interfaces.FeatureResult

/**
 * Result class for static functions that carry no data
 *
 * @param result A unit instance, to be returned if everything went fine
 * @param error In case of an error, return the error information here
 */
data class WriteVoidResult(override val result: Unit?, override val error: LDSError?)
    : FeatureResult<Unit?, LDSError?>(result, error)
