/*
 * Dagger assisted factory that builds a SamRequestValidator from a supported-object flow and
 * logger given at runtime.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.StateFlow

@AssistedFactory
internal interface SamRequestValidatorFactory {
    fun create(
        supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
        samLogger: SamLogger
    ): SamRequestValidator
}
