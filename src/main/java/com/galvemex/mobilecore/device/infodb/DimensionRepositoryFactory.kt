/*
 * Injectable factory that wraps a map of dimension names to sizes in a new DimensionRepository.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.communicationtypes.deviceobject.DimensionRepository
import javax.inject.Inject

class DimensionRepositoryFactory @Inject constructor() {
    fun create(mappedDefinitions: Map<String, Int>): DimensionRepository = DimensionRepository(mappedDefinitions)
}
