/*
 * Holds one reading of each of eight live metrics in a single immutable value. Every field is
 * nullable, so any metric can be absent on its own without affecting the others.
 */
package com.galvemex.health.device.model

import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.communicationtypes.generated.TimeInSeconds

/**
 * As a data class, equality, hashing and copy cover all eight fields, so two results differing in
 * any single metric are unequal.
 */
data class LiveValuesResult(
    val samUsageTime: TimeInSeconds?,
    val samStepCount: LiveStepCount?,
    val samWalkingDistance: LiveWalkingDistance?,
    val samRunningDistance: LiveRunningDistance?,
    val samEnergy: LiveEnergyExpenditureV2?,
    val samActivityTime: LiveActivityTime?,
    val samAmbientTime: LiveAmbientClassification?,
    val samStreamingTime: LiveStreamingUsage?
)
