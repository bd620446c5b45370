/*
 * Two-state flag that a Debouncer exposes through its readState property.
 */
package com.galvemex.logandevicesupport.utilities.debouncer

internal enum class ReadState {
    Busy, Ready
}
