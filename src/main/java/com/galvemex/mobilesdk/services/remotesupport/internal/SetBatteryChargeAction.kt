/*
 * Passes the charge value on as the model's battery status; it is dropped when no model service is
 * set.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.model.factory.Factory

internal class SetBatteryChargeAction(private val chargePercentage: Double) : () -> Unit {
    override fun invoke() {
        Factory.remoteSupportService?.setBatteryStatus(chargePercentage)
    }
}
