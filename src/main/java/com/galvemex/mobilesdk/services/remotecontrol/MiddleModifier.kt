package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Independent modifier for adjusting the middle frequency range
 */
interface MiddleModifier : SideIndependentModifier<Double>
