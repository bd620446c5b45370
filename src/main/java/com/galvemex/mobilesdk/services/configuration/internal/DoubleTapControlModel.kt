/*
 * Holds one device's double-tap setting: the chosen action, which may be null, and the
 * accept/end-call-or-stream state, both mutable.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction

internal data class DoubleTapControlModel(
    var doubleTapAction: DoubleTapAction?,
    var acceptEndCallOrAcceptStreamState: AcceptEndCallOrAcceptStreamState
)
