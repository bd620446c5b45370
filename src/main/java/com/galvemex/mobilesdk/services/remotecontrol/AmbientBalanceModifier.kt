package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Independent modifier for the "Phone T-coil mic ambient balance" program. Available only in the paired state.
 */
interface AmbientBalanceModifier : SideIndependentModifier<Double>
