package com.galvemex.mobilesdk.services.configuration.hfpwideband

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideIndependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Feature for switching HFP wideband on or off across all bonded devices and observing the
 * resulting per-device state. Its availability is reported through the inherited featureState.
 */
public interface HfpWideBandFeature : MonitoringSideIndependentFeature {

    /**
     * Enables HFP wideband on all bonded devices. Please note that the feature might not be
     * immediately activated. See [featureState] for information about when the action is currently
     * executed.
     * @param result gets informed about successful or unsuccessful enabling of HFP wideband.
     */
    public fun enable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Disables HFP wideband on all bonded devices. Please note that the feature might not be
     * immediately deactivated. See [featureState] for information about when the action is
     * currently executed.
     * @param result gets informed about successful or unsuccessful disabling of HFP wideband.
     */
    public fun disable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /** Provides an [Observable] of the [HfpWideBandState] of each paired device */
    public val states: Observable<Map<PairedDevice, HfpWideBandState>>
}
