/*
 * Time limit for pairing, 30000 ms, equal to the Bluetooth connect limit.
 */
package com.galvemex.mobilecore.common

object PairingServiceTimeout {
  const val PAIRING_MS = 30000L
}
