/*
 * Self-fitting service with four features that, on each device connection, reads the current mute
 * and equalizer values from that device. It launches a coroutine on the IO dispatchers for every
 * known device, but only the device that just connected builds read requests and the others exit
 * early. The requests of both features go out in one batched read. Each feature then parses its
 * own part of the shared responses before its result is stored.
 */
package com.galvemex.logandevicesupport.services.internal

import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.internal.AcousticMuteFeatureImpl
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.features.internal.FittingIdFeatureImpl
import com.galvemex.logandevicesupport.features.internal.XDomainEqualizerFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.ProgramSequenceFeatureImpl
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.services.SelfFittingService
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelfFittingServiceImpl(
    deviceConnectionStateProvider: DeviceConnectionStateProvider
) : LDSServiceImpl(deviceConnectionStateProvider), SelfFittingService {

    /**
     * The order of registration here is the order in which the features receive connect and
     * disconnect calls.
     */
    override val acousticMuteFeature: AcousticMuteFeatureImpl = addFeature(FeatureProvider.getAcousticMuteFeature(devices))
    override val fittingIdFeature: FittingIdFeatureImpl = addFeature(FeatureProvider.getFittingIdFeature(devices))
    override val xDomEqualizerFeature: XDomainEqualizerFeatureImpl = addFeature(FeatureProvider.getXDomEqualizerFeature(devices))
    override val programSequenceFeature: ProgramSequenceFeatureImpl = addFeature(FeatureProvider.getProgramSequenceFeature(devices))


    override fun updateFeatureValuesOnConnected(device: LDSDevice) {

        devices.forEach {
            CoroutineScope(ioDispatchers).launch {
                val requestList = mutableListOf<SamReadObjectRequest>()

                if (it == device) {
                    requestList.addAll(acousticMuteFeature.createReadObjectRequest(it))
                    requestList.addAll(xDomEqualizerFeature.createReadObjectRequest(it))
                }

                // Example: with devices A and B and B connecting, the coroutine for A ends here
                // with no requests, and the one for B goes on to read.
                if(requestList.size == 0) return@launch

                val responses = deviceIoInstance.read(it, requestList)

                val isMuted = acousticMuteFeature.parseObjectResponse(responses)
                // The mute result is stored only while the feature is AVAILABLE for this device.
                if (acousticMuteFeature.featureStates.value[it] == FeatureState.AVAILABLE) {
                    acousticMuteFeature.setResult(it, isMuted)
                }

                val equalizerChanges = xDomEqualizerFeature.parseObjectResponse(responses)
                if (xDomEqualizerFeature.featureStates.value == FeatureState.AVAILABLE) {
                    // A non-null return from setResult is an error and is passed to onError if a
                    // handler is set.
                    xDomEqualizerFeature.setResult(equalizerChanges)?. let {error ->
                        onError?.invoke(error)
                    }
                }
            }
        }
    }
}
