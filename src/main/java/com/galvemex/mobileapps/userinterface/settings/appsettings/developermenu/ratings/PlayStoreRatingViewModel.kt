package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

/**
 * Exposes the rating delay as text so a bound input field can edit it; each change is written
 * straight to AppRatingManager.
 */
class PlayStoreRatingViewModel(private val appRatingManager: AppRatingManager) : PermissionViewModelBase(),
    BluetoothConnectRequestProvider {

    @Bindable
    var daysFromInstallationOrUpdateToShowRating = appRatingManager.getDaysFromInstallationOrUpdateToShowRating().toInt().toString()
        set(value) {
            notifyPropertyChanged(BR.daysFromInstallationOrUpdateToShowRating)
            // A blank entry is stored as zero days. Any other text goes through toInt, so
            // non-numeric input throws instead of being stored.
            appRatingManager.setDaysFromInstallationOrUpdateToShowRating(if (value.isNullOrBlank()) { 0 } else { value.toInt() })
            // The backing field keeps "0" rather than the blank text, so the value held matches
            // what was stored in the manager.
            field = if (value.isNullOrBlank()) { "0" } else value
        }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }
}
