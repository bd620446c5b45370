package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.features.interfaces.AcousticMuteFeature
import com.galvemex.logandevicesupport.features.interfaces.FittingIdFeature
import com.galvemex.logandevicesupport.features.interfaces.XDomainEqualizerFeature
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.ProgramSequenceFeature

/**
 * Service for controlling various hearing aid parameters.
 */
interface SelfFittingService : LDSService {

    /**
     * Feature that allows the plug-in App to mute the hearing aid audio stream.
     */
    val acousticMuteFeature: AcousticMuteFeature

    /**
     * Feature that allows to retrieve the single fitting ID from the hearing aid.
     */
    val fittingIdFeature: FittingIdFeature

    /**
     * Feature that allows the adjustment of the XEQ gains.
     */
    val xDomEqualizerFeature: XDomainEqualizerFeature

    /**
     * Feature for the program sequence.
     */
    val programSequenceFeature: ProgramSequenceFeature
}
