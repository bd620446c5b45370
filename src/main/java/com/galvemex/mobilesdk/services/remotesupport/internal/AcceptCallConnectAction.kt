/*
 * Accepts the incoming call through the model's remote support service, using the stored view
 * container and mute flags, then registers the service for fitting, conference audio/video and
 * session events.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import android.view.ViewGroup

import com.galvemex.remotesupport.model.factory.Factory

internal class AcceptCallConnectAction(
    private val videoContainer: ViewGroup,
    private val isMuted: Boolean,
    private val isPaused: Boolean,
    private val service: RemoteSupportServiceImpl
) : () -> Unit {
    override fun invoke() {
        // Each of these four calls is skipped on its own when its Factory entry is null.
        Factory.remoteSupportService?.acceptHcpWithViewAndMedia(videoContainer, isMuted, isPaused)
        Factory.fitting?.registerObserver(service)
        Factory.conference?.registerAudioVideoObserver(service)
        Factory.session?.register(service)
    }
}
