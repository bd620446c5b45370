package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.features.interfaces.AasSignalLevelFeature

/**
 * Service for setting up sound level calibration. Calibration ensures the hearing aid's input dynamics match the environment sound level, which can vary across phones and headsets.
 */
interface CalibrationService : LDSService {

    /**
     * Feature through which the calibration described above is done; it is the only member this
     * service adds to LDSService.
     */
    fun getAasSignalLevelFeature(): AasSignalLevelFeature
}
