package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Independent modifier for adjusting noise reduction strength
 */
interface NoiseReductionModifier : SideIndependentModifier<Double>
