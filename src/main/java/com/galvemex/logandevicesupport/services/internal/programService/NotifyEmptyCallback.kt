/*
 * A shared no-op Boolean callback; the flag it receives is ignored.
 */
package com.galvemex.logandevicesupport.services.internal.programService

internal object NotifyEmptyCallback : (Boolean) -> Unit  {
    override fun invoke(p1: Boolean) { }
}
