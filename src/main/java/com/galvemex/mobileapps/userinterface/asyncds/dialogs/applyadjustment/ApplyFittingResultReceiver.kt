package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingError

/**
 * Wraps [com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingResultReceiver] to handle null values
 * for the error handler callback
 *
 * @param onReceiveResult callback triggered when an [ApplyFittingError] is received
 */
class ApplyFittingResultReceiver(private val onReceiveResult: ((ApplyFittingError?) -> Unit)? = null)
    : com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingResultReceiver() {
    /**
     * Triggers the [onReceiveResult] callback with the received [ApplyFittingError] on the main thread.
     */
    override fun receive(error: ApplyFittingError?) = ThreadHelper.postOnMainThread { onReceiveResult?.invoke(error) }
}
