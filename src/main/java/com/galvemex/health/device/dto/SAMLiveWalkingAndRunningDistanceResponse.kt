/*
 * Holds live walking and running distance together as one response.
 */
package com.galvemex.health.device.dto

import androidx.annotation.Keep
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveWalkingDistance

/**
 * Kept intact under code shrinking.
 */
@Keep
data class SAMLiveWalkingAndRunningDistanceResponse(val walkingDistance: LiveWalkingDistance, val runningDistance: LiveRunningDistance)
