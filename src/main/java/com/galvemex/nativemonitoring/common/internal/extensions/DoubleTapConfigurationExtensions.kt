/*
 * Derives the accept-stream-and-end-call state from only the configuration's Boolean flag, through
 * a Boolean overload of the same name. The double-tap action plays no part in the result.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.common.internal.DoubleTapConfiguration
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState

/**
 * Converts an instance of [DoubleTapConfiguration] to [AcceptEndCallOrAcceptStreamState].
 */
internal fun DoubleTapConfiguration.toAcceptStreamAndEndCallState(): AcceptEndCallOrAcceptStreamState {
    return acceptStreamAndEndCallEnabled.toAcceptStreamAndEndCallState()
}
