/*
 * Groups a double-tap action with a flag for the accept-stream-and-end-call behaviour.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction

data class DoubleTapConfiguration(
    val acceptStreamAndEndCallEnabled: Boolean,
    val doubleTapAction: DoubleTapAction
)
