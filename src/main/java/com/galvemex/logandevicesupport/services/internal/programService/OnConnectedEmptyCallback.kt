/*
 * A singleton Boolean callback that does nothing with the flag passed in.
 */
package com.galvemex.logandevicesupport.services.internal.programService

internal object OnConnectedEmptyCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { }
}
