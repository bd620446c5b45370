package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.BassModifier

/**
 * Modifier implementation with side independent feature.
 */
internal class BassModifierImpl(handler: Handler, logger: Logger) :
    AdvancedControlSideIndependentModifierImpl(handler, logger, 0.0), BassModifier
