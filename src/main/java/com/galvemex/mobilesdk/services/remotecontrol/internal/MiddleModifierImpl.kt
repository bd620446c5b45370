/*
 * Side-independent modifier built on the shared base class, passing 0.0 and null as its starting
 * configuration.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.MiddleModifier

internal class MiddleModifierImpl(handler: Handler, logger: Logger) :
    AdvancedControlSideIndependentModifierImpl(handler, logger, 0.0, null), MiddleModifier
