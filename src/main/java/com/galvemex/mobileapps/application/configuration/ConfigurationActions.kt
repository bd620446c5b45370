package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity

/**
 * Interface to access configuration actions made available to feature modules.
 */
interface ConfigurationActions {

    /**
     * Updates the timestamp.
     */
    suspend fun updateTimestamp()

    /**
     * Sets the `auto-on` value.
     *
     * @param value Value to set.
     */
    suspend fun setAutoOn(value: Boolean)

    /**
     * Sets the `accept/end call or accept stream` value.
     *
     * @param enabled Desired value.
     */
    suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean)

    /**
     * Sets the double-tap action.
     *
     * @param deviceKey Device key.
     * @param type Action to set.
     */
    suspend fun setDoubleTapAction(deviceKey: DeviceKey, type: DoubleTapAction)

    /**
     * Sets the tap sensitivity.
     *
     * @param deviceKey Device key.
     * @param sensitivity Sensitivity to set.
     */
    suspend fun setTapSensitivity(deviceKey: DeviceKey, sensitivity: TapSensitivity)
}
