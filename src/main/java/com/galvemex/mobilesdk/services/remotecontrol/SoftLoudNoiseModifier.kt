package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Interface providing control over the soft/loud noise reduction setting of the hearing device.
 */
interface SoftLoudNoiseModifier : SideIndependentModifier<Double>
