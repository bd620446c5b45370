package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Interface providing control over the volume setting of the hearing device.
 */
interface VolumeModifier : SideIndependentModifier<Double>
