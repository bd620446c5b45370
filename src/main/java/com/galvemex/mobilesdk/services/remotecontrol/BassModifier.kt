package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Independent modifier for adjusting bass
 */
interface BassModifier : SideIndependentModifier<Double>
