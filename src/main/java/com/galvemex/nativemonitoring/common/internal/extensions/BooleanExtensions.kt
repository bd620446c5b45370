/*
 * Converts a Boolean into the ENABLED/DISABLED state enums used by configuration services, with
 * true always mapping to ENABLED.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnState
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandState

fun Boolean.toAutoOnState(): AutoOnState {
  return if( this ) AutoOnState.ENABLED else AutoOnState.DISABLED
}

/**
 * Inverse of AcceptEndCallOrAcceptStreamState.toBoolean.
 */
fun Boolean.toAcceptStreamAndEndCallState(): AcceptEndCallOrAcceptStreamState {
  return if( this ) AcceptEndCallOrAcceptStreamState.ENABLED else AcceptEndCallOrAcceptStreamState.DISABLED
}

fun Boolean.toHfpWideBandState(): HfpWideBandState {
  return if ( this ) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED
}
