/*
 * Holds integer equalizer band steps alongside a list of integer discrete ranges.
 */
package com.galvemex.logandevicesupport.features.model

data class XDomEqualizerSet(val bandSteps: List<Int>, val ranges: List<DiscreteRange<Int>>)
