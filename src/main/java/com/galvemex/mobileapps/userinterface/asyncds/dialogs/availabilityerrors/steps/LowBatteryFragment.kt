/*
 * Builds the view for the low-battery step of the availability-error dialog by inflating its
 * data-bound layout and binding a resolved LowBatteryViewModel to it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorLowBatteryBinding

class LowBatteryFragment : FragmentBase<LowBatteryViewModel>() {

    companion object {
        fun getInstance(): LowBatteryFragment {
            return LowBatteryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = DataBindingUtil.inflate<AdsAvailabilityErrorLowBatteryBinding>(inflater, R.layout.ads_availability_error_low_battery, container, false)
        // initializeViews has to run before the view model starts, since its start throws a
        // RuntimeException when the views were not initialized.
        val viewModel = ViewModelResolver.resolve(LowBatteryViewModel::class.java).apply { initializeViews(layout) }

        this.viewModel = viewModel
        // Assigning the view model lets layout expressions read batteryLevelText and call the
        // cancel handler.
        layout.viewModel = this.viewModel

        return layout.root
    }
}
