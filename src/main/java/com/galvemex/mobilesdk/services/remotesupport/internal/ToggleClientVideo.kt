/*
 * Flips the conference's video state; a missing conference makes this a no-op.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal object ToggleClientVideo : () -> Unit {
    override fun invoke() {
        Factory.conference?.toggleVideo()
    }
}
