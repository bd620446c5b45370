/*
 * Pairs a live energy expenditure reading with the time since boot.
 */
package com.galvemex.health.device.dto

import androidx.annotation.Keep
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.TimeInSeconds

/**
 * Kept intact under code shrinking.
 */
@Keep
data class SAMLiveEnergyResponse(val energy: LiveEnergyExpenditureV2, val timeSinceBoot: TimeInSeconds)
