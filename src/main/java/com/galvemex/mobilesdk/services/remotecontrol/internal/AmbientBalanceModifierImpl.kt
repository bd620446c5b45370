package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier

/**
 * Implementation Details
 */
internal class AmbientBalanceModifierImpl(handler: Handler, logger: Logger) :
    SideIndependentModifierImpl(handler, logger, 0.0), AmbientBalanceModifier
