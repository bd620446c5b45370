/*
 * A shared Boolean callback that does nothing with its flag.
 */
package com.galvemex.logandevicesupport.services.internal.programService

internal object UpdateFeatureValuesEmptyCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { }
}
