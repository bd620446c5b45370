/*
 * Hands out feature implementations for a set of devices. The getters for the per-setting
 * features, such as volume, noise reduction and the equalizer, build a new object on each call.
 * The program, program instance factory, A2DP, battery, supported-adjustments and active-scenario
 * getters instead reuse one cached instance per device group, kept in maps held by
 * FeatureInstances. A cached instance keeps whatever state it has built up, so every caller asking
 * for the same devices shares it.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.internal.programFeatures.A2DPFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.DynamicProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.OptionalAppProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.ProgramSequenceFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceFactory

internal object FeatureProvider : FeatureInstances() {

    /**
     * A new instance is made per call, so callers holding different results share nothing through
     * this object. The same is true of the other getters down to the volume one, and of the
     * equalizer getter.
     */
    fun getAasSignalFeature(devices: Set<LDSDevice>): AasSignalLevelFeatureImpl =
        AasSignalLevelFeatureImpl(devices)

    fun getAcousticMuteFeature(devices: Set<LDSDevice>) = AcousticMuteFeatureImpl(devices)

    fun getFittingIdFeature(devices: Set<LDSDevice>) = FittingIdFeatureImpl(devices)

    fun getBassTrebleFeature(devices: Set<LDSDevice>) = BassTrebleFeatureImpl(devices)

    fun getWncFeature(devices: Set<LDSDevice>) = WindNoiseCancellerFeatureImpl(devices)

    fun getSpeechEnhancementFeature(devices: Set<LDSDevice>) =
        SpeechEnhancementFeatureImpl(devices)

    fun getNoiseReductionFeature(devices: Set<LDSDevice>) = NoiseReductionFeatureImpl(devices)

    fun getDirectionalityFeature(devices: Set<LDSDevice>) =
        DirectionalityControlFeatureImpl(devices)

    fun getAmbientBalanceFeature(devices: Set<LDSDevice>) = AmbientBalanceFeatureImpl(devices)

    fun getSteeringOverrideFeature(devices: Set<LDSDevice>) = SteeringOverrideFeatureImpl(devices)

    fun getMicAttenuationFeature(devices: Set<LDSDevice>) = MicAttenuationFeatureImpl(devices)

    fun getTinnitusNoiseFeature(devices: Set<LDSDevice>) = TinnitusNoiserFeatureImpl(devices)

    fun getVolumeFeature(devices: Set<LDSDevice>) = VolumeFeatureImpl(devices)

    fun getProgramSequenceFeature(devices: Set<LDSDevice>): ProgramSequenceFeatureImpl {
        // The cache key is the set of serial numbers, so device order does not matter and two
        // device objects with the same serial count as one. For devices with serials "L1" and
        // "R1", {left, right} and {right, left} both give the key {"L1","R1"}. An empty set gives
        // an empty key, which is cached like any other.
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        // The instance is built only on the first request for a key, with the devices passed then.
        // Later calls with other device objects that share those serials get that same instance
        // back.
        return programSequenceFeatureMap.getOrPut(key) { ProgramSequenceFeatureImpl(devices) }
    }

    /**
     * As with the other cached getters, every caller for one serial set gets the same factory, so
     * program instances for a device group come from a single factory object.
     */
    fun getProgramInstanceFactory(devices: Set<LDSDevice>): ProgramInstanceFactory {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return programInstanceFactoryMap.getOrPut(key) { ProgramInstanceFactory(devices) }
    }

    fun getA2DPFeature(devices: Set<LDSDevice>): A2DPFeatureImpl {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return a2dpFeatureMap.getOrPut(key) { A2DPFeatureImpl(devices) }
    }

    fun getDynamicProgramFeature(devices: Set<LDSDevice>): DynamicProgramFeatureImpl {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return dynamicProgramFeatureMap.getOrPut(key) { DynamicProgramFeatureImpl(devices) }
    }

    fun getOptionalAppProgramFeature(devices: Set<LDSDevice>): OptionalAppProgramFeatureImpl {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return optionalAppProgramFeatureMap.getOrPut(key) { OptionalAppProgramFeatureImpl(devices) }
    }

    fun getBatteryFeature(devices: Set<LDSDevice>): BatteryFeatureImpl {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return batteryFeatureMap.getOrPut(key) { BatteryFeatureImpl(devices) }
    }

    fun getSupportedAdjustmentsFeature(devices: Set<LDSDevice>): SupportedAdjustmentsFeatureImpl {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return supportedAdjustmentsFeatureMap.getOrPut(key) { SupportedAdjustmentsFeatureImpl(devices) }
    }

    fun getActiveScenarioContextFeature(devices: Set<LDSDevice>): ActiveScenarioContextFeatureImpl {
        val key: Set<String> = devices.map { it.serialNumber }.toSet()
        return activeScenarioContextFeatureMap.getOrPut(key) { ActiveScenarioContextFeatureImpl(devices) }
    }

    /**
     * Not cached: each call returns a fresh equalizer feature for the given devices.
     */
    fun getXDomEqualizerFeature(devices: Set<LDSDevice>): XDomainEqualizerFeatureImpl =
        XDomainEqualizerFeatureImpl(devices)
}
