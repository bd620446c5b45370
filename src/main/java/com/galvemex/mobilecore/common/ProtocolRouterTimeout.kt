package com.galvemex.mobilecore.common

import com.galvemex.mobilecore.protocols.hp.HpRequest

object ProtocolRouterTimeout {
  // ToDo: Work out right parameter
  private const val MINIMUM_HP_SEND_TIMEOUT_MS = 3000L
  private const val PROTOCOL_ROUTER_OVERHEAD_MS = 1000

  /**
   * Reuses the characteristic read timeout, so changing that value changes this one too.
   */
  const val FRAGMENTATION_ACCESS_TIMEOUT_MS = BluetoothTimeout.READ_CHARACTERISTIC_MS

  /**
   * Integer division drops partial blocks: 399 bytes gives 3000 ms, 400 bytes gives 5000 ms, and
   * an empty list gives 3000 ms.
   */
  fun getHpSendTimeoutMs(requests: List<HpRequest>): Long {
    // Payload + estimated response size is the amount of data we transmit to lens.
    val payloadSize = requests
      .sumOf { it.data.size + it.expectedResponseContentSize }

    // Since we are not be more accurate than ms here, calculate for byte_per_ms.
    val byte_per_ms = 200

    // The number of ms take to send this data.
    val calculatedTimeout: Long = (payloadSize / byte_per_ms) * PROTOCOL_ROUTER_OVERHEAD_MS.toLong()

    // The result is never below the 3000 ms minimum.
    return MINIMUM_HP_SEND_TIMEOUT_MS + calculatedTimeout

  }
}
