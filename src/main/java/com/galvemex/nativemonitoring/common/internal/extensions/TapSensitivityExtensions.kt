/*
 * Maps the service tap sensitivity to the generated type, with MEDIUM becoming MID; the exhaustive
 * when fails to compile if a new service value is added.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.generated.TapSensitivity
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity as ServiceTapSensitivity

internal fun ServiceTapSensitivity.toCompTapSensitivity(): TapSensitivity = when (this) {
    ServiceTapSensitivity.LOW -> TapSensitivity.LOW
    ServiceTapSensitivity.MEDIUM -> TapSensitivity.MID
    ServiceTapSensitivity.HIGH -> TapSensitivity.HIGH
}
