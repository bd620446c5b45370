package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.features.interfaces.AmbientBalanceFeature
import com.galvemex.logandevicesupport.features.interfaces.BassTrebleFeature
import com.galvemex.logandevicesupport.features.interfaces.DirectionalityControlFeature
import com.galvemex.logandevicesupport.features.interfaces.MicAttenuationFeature
import com.galvemex.logandevicesupport.features.interfaces.NoiseReductionFeature
import com.galvemex.logandevicesupport.features.interfaces.SpeechEnhancementFeature
import com.galvemex.logandevicesupport.features.interfaces.SteeringOverrideFeature
import com.galvemex.logandevicesupport.features.interfaces.SupportedAdjustmentsFeature
import com.galvemex.logandevicesupport.features.interfaces.TinnitusNoiserFeature
import com.galvemex.logandevicesupport.features.interfaces.VolumeFeature
import com.galvemex.logandevicesupport.features.interfaces.WindNoiseCancellerFeature
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.ProgramSequenceFeature
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Service for controlling various hearing aid parameters.
 * The control service offers many options to adjust the parameters of the hearing device, as for example the amplification per frequency band, noise reduction strength, etc.
 */
interface ControlService : LDSService {

    /**
     * The program that is currently active.
     */
    val activeProgram: Observable<Program?>

    /**
     * Feature that allows user amplification adjustments by the use of
     * simple volume changes or more sophisticated approaches.
     */
    val volumeFeature: VolumeFeature

    /**
     * Feature that allows to control the Wind Noise Canceller
     */
    val windNoiseCancellerFeature: WindNoiseCancellerFeature

    /**
     * Feature that allows the GUI to adapt to change in the availabilities of a feature.
     */
    val supportedAdjustmentsFeature: SupportedAdjustmentsFeature

    /**
     * Feature that allows manipulation and progress observation of a Tinnitus Noiser.
     */
    val tinnitusNoiseFeature: TinnitusNoiserFeature

    /**
     * Feature for the program sequence.
     */
    val programSequenceFeature: ProgramSequenceFeature

    /**
     * Feature that allows manipulation of speech enhancement
     */
    val speechEnhancementFeature: SpeechEnhancementFeature

    /**
     * Feature that allows Bass/Treble control
     */
    val bassTrebleFeature: BassTrebleFeature

    /**
     * Feature that allows Ambient Balance control
     */
    val ambientBalanceFeature: AmbientBalanceFeature
    /**
     * Feature that allows Directionality control
     */
    val directionalityFeature: DirectionalityControlFeature
    /**
     * Feature that allows to override (take manual control of) one or more steerings of the hearing aid.
     */
    val steeringOverrideFeature: SteeringOverrideFeature

    /**
     * Feature that allows for noise reduction strength control.
     */
    val noiseReductionFeature: NoiseReductionFeature

    /**
     * Feature that allows for microphone attenuation control.
     */
    val micAttenuationFeature: MicAttenuationFeature
}
