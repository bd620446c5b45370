/*
 * Adapts the application's microphone attenuation observer callback into a single closure that the
 * caller supplies. On each state change, the separate left, right and both values are packed into
 * one ActionSideCollection. That collection is passed to onStateChangedClosure along with the two
 * can-execute values, which are passed on unchanged.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observer for [MicAttenuationService].
 *
 * @param onStateChangedClosure Execute closure when observed state has changed.
 */
class MicAttenuationServiceObserver(
    private val onStateChangedClosure: (
        microphoneAttenuationConfiguration: ActionSideCollection<Boolean?>,
        userCanChangeMicrophoneAttenuationConfiguration: CanExecuteActionSideCollection?,
        userCanChangeSynchronizedMicrophoneAttenuation: CanExecuteState?,
    ) -> Unit
) : com.galvemex.mobileapps.application.MicAttenuationServiceObserver() {

    /**
     * A null in any of the three configuration values stays null inside the collection; nothing is
     * filtered out.
     */
    override fun onStateChanged(
        microphoneAttenuationConfigurationLeft: Boolean?,
        microphoneAttenuationConfigurationRight: Boolean?,
        microphoneAttenuationConfigurationBoth: Boolean?,
        userCanChangeMicrophoneAttenuationConfiguration: CanExecuteActionSideCollection?,
        userCanChangeSynchronizedMicrophoneAttenuation: CanExecuteState?
    ) {
        // The closure is posted through ThreadHelper.postOnMainThread instead of being invoked
        // directly from onStateChanged.
        ThreadHelper.postOnMainThread {
            onStateChangedClosure.invoke(
                ActionSideCollection(
                    microphoneAttenuationConfigurationLeft,
                    microphoneAttenuationConfigurationRight,
                    microphoneAttenuationConfigurationBoth),
                userCanChangeMicrophoneAttenuationConfiguration,
                userCanChangeSynchronizedMicrophoneAttenuation
            )
        }
    }
}
