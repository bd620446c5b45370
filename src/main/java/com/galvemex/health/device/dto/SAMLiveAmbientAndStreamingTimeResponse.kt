/*
 * Holds a live ambient classification together with live streaming usage as one response.
 */
package com.galvemex.health.device.dto

import androidx.annotation.Keep
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveStreamingUsage

/**
 * Kept intact under code shrinking.
 */
@Keep
data class SAMLiveAmbientAndStreamingTimeResponse(val ambientTime: LiveAmbientClassification, val streamingTime: LiveStreamingUsage)
