/*
 * Holds, as editable text for data binding, the number of days after installation or update before
 * the app rating is shown. The value is read from AppRatingManager at construction, and each valid
 * edit is written back to the manager. The view model has no observers to register.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

class PlayStoreRatingViewModel(private val appRatingManager: AppRatingManager) : PermissionViewModelBase(),
    BluetoothConnectRequestProvider {

    @Bindable
    var daysFromInstallationOrUpdateToShowRating = appRatingManager.getDaysFromInstallationOrUpdateToShowRating().toInt().toString()
        set(value) {
            notifyPropertyChanged(BR.daysFromInstallationOrUpdateToShowRating)
            // A blank entry is stored as zero days. Any other text is stored only when it
            // parses as an int.
            val days = if (value.isNullOrBlank()) { 0 } else { value.toIntOrNull() }
            if (days != null) appRatingManager.setDaysFromInstallationOrUpdateToShowRating(days)
            // Non-numeric text stays in the field as typed while the manager keeps its old value,
            // so "abc" is shown but not stored. Blank text becomes "0", matching the zero that was
            // stored.
            field = if (value.isNullOrBlank()) { "0" } else value
        }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }
}
