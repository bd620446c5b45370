/*
 * Data class pairing a component UUID with a HealthLiveValuesMetric, compared by value.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric
import java.util.UUID

internal data class LiveValueMetaData(val compUuid: UUID, val metric: HealthLiveValuesMetric)
