/*
 * Supplies the progressive-levels modifier by reusing SideDependentModifierImpl, with both sides'
 * value and range starting as null.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.ProgressiveLevelsModifier

/**
 * Declares no members of its own and passes the handler and logger to the superclass unchanged.
 */
internal class ProgressiveLevelsModifierImpl(
    handler: Handler,
    logger: Logger
) : SideDependentModifierImpl(
    handler = handler,
    logger = logger,
    defaultValue = SideRelatedPair(null, null),
    defaultRange = SideRelatedPair(null, null)
), ProgressiveLevelsModifier
