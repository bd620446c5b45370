/*
 * Holds temperatureBte and temperatureIte readings together; seqNo defaults to -1.
 */
package com.galvemex.health.model.device

data class HCTemperature(
    val temperatureBte: Int,
    val temperatureIte: Int,
    override val seqNo: Int = -1
) : Sequential
