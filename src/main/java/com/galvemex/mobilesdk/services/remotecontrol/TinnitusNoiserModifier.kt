package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Interface providing control over the tinnitus noiser feature of the hearing device.
 */
interface TinnitusNoiserModifier : SideIndependentModifier<Double>
