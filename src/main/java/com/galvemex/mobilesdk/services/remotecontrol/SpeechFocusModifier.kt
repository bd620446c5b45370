package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Interface providing control over the speech focus of the hearing device.
 */
interface SpeechFocusModifier : SideIndependentModifier<Double>
