package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.CrosBalanceModifier

/**
 * Modifier implementation with side independent feature.
 */
internal class CrosBalanceModifierImpl(handler: Handler, logger: Logger) :
    SideIndependentModifierImpl(handler, logger, 0.0), CrosBalanceModifier
