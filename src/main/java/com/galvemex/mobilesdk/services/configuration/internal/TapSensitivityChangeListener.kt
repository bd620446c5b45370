/*
 * Declares one callback with no arguments, carrying no data or state.
 */
package com.galvemex.mobilesdk.services.configuration.internal

internal interface TapSensitivityChangeListener {
    fun onTapSensitivityChanged()
}
