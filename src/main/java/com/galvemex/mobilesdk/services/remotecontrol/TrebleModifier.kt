package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Interface providing control over the treble setting of the hearing device.
 */
interface TrebleModifier : SideIndependentModifier<Double>
