/*
 * Declares a single callback with no arguments, so implementers receive no data.
 */
package com.galvemex.mobilesdk.services.configuration.internal

internal interface HfpWideBandStateChangeListener {
    fun onHfpWideBandChanged()
}
