/*
 * Pairs two integer PDU limits, one for single-command cases and one for multi-command cases.
 */
package com.galvemex.mobilecore.device.infodb

data class HpMaxPdus(
    val singleCommand: Int,
    val multiCommand: Int,
)
