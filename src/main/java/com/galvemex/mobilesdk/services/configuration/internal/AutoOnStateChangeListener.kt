/*
 * A single-method callback signalling that AutoOn changed, usable as a lambda.
 */
package com.galvemex.mobilesdk.services.configuration.internal

internal fun interface AutoOnStateChangeListener {
    fun onAutoOnChanged()
}
