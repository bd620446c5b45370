/*
 * Maps the two-valued AcceptEndCallOrAcceptStreamState enum to a Boolean, ENABLED as true, the
 * inverse of Boolean.toAcceptStreamAndEndCallState.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState

internal fun AcceptEndCallOrAcceptStreamState.toBoolean(): Boolean {
  return when( this ) {
    AcceptEndCallOrAcceptStreamState.ENABLED -> true
    AcceptEndCallOrAcceptStreamState.DISABLED -> false
  }
}
