/*
 * Noise reduction modifier with no code of its own; it reuses
 * AdvancedControlSideIndependentModifierImpl, passing 0.0 and null to its constructor.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier

internal class NoiseReductionModifierImpl(
    handler: Handler,
    logger: Logger,
) : AdvancedControlSideIndependentModifierImpl(handler, logger, 0.0, null),
    NoiseReductionModifier
