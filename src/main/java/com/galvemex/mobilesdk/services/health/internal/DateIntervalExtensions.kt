/*
 * Converts date intervals in both directions between the SDK type and the health component type,
 * passing start and end across.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.DateInterval

internal fun com.galvemex.mobilesdk.services.common.DateInterval.toCompDateInterval(): DateInterval =
    DateInterval.create(start, end)

internal fun DateInterval.toSdkDateInterval(): com.galvemex.mobilesdk.services.common.DateInterval =
    com.galvemex.mobilesdk.services.common.DateInterval(start, end)
