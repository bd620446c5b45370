/*
 * Exposes the user's analytics opt-out as an inverted, bindable switch state and writes switch
 * changes back to UserConsent.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.widget.CompoundButton
import androidx.annotation.Keep
import androidx.databinding.Bindable
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

internal class AnalyticsViewModel(
    private val userConsent: UserConsent
) : PermissionViewModelBase(), EmptyPermissionProvider {

    /**
     * True when opt-out is not enabled. Read from UserConsent on each start and not changed
     * afterwards.
     */
    @get:Bindable var isOptOutDisabled = false
        private set

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    override fun start() {
        super.start()
        isOptOutDisabled = !userConsent.isOptOutEnabled
    }

    @Keep fun onOptOutEnabledCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Only presses by the user change consent. Check changes made by code, such as binding
        // restoring the state, are ignored.
        if (!button.isPressed) return

        // A checked switch means opt-out is off.
        userConsent.isOptOutEnabled = !checked
    }
}
