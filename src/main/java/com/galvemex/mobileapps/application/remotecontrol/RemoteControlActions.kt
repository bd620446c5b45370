/*
 * Declares suspend setters for remote control values: clarity, comfort and directionality each
 * have a preview setter and a plain setter, while ambient balance has one setter.
 */
package com.galvemex.mobileapps.application.remotecontrol

interface RemoteControlActions {

    suspend fun setClarityControlPreviewValue(value: Double)

    suspend fun setClarityControlValue(value: Double)

    suspend fun setComfortControlPreviewValue(value: Double)

    suspend fun setComfortControlValue(value: Double)

    suspend fun setAmbientBalanceValue(value: Double)

    suspend fun setDirectionalityControlPreviewValue(value: Double)

    suspend fun setDirectionalityControlValue(value: Double)
}
