/*
 * Time limits for waiting on credits, initial credits and sending a disconnect message.
 */
package com.galvemex.mobilecore.common

object FrogTimeout {
  const val WAIT_FOR_CREDITS_MS = 3000L
  const val WAIT_FOR_INITIAL_CREDITS_MS = 2000L
  const val SEND_DISCONNECT_MESSAGE = 1000L
}
