/*
 * Wraps a single integer volume value with data-class equality and copy.
 */
package com.galvemex.logandevicesupport.features.model.volume

data class VolumeFullRangeValue(val value: Int)
