/*
 * Forwards the app's background flag to the model's remote support service, and does nothing while
 * Factory holds no such service.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal class SetApplicationInBackgroundAction(private val isInBackground: Boolean) : () -> Unit {
    override fun invoke() {
        Factory.remoteSupportService?.setApplicationInBackground(isInBackground)
    }
}
