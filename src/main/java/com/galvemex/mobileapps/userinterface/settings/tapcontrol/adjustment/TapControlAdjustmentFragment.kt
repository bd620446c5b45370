/*
 * Hosts the tap control adjustment screen in Compose. onCreate reads the adjustment type and Side
 * from the arguments Bundle, using the keys from TapControlAdjustment, and resolves a matching
 * TapControlAdjustmentViewModel. onCreateView renders TapControlAdjustmentView inside a themed
 * compose view. It feeds the view the title, the option ids, the selected index flow and the click
 * handler.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustment.Companion.TAP_CONTROL_ADJUSTMENT_SIDE_KEY
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustment.Companion.TAP_CONTROL_ADJUSTMENT_TYPE_KEY
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.ui.TapControlAdjustmentView
import com.galvemex.mobilesdk.common.Side

/**
 * A [TapControlAdjustmentFragment] represents the page for selection of a tap control adjustment (custom action or tap sensitivity for e.g.).
 * The adjustment is passed as an argument on construction.
 */
class TapControlAdjustmentFragment : PermissionScreenFragment<TapControlAdjustmentViewModel>() {

    override val manualScreenName: ManualScreenName? get() {
        return ManualScreenName.DOUBLE_TAP_CONTROL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no Bundle was set. A missing or wrongly typed value makes the
        // cast to a non-null type fail with an exception.
        val type = requireArguments().getSerializable(TAP_CONTROL_ADJUSTMENT_TYPE_KEY) as TapControlAdjustmentType
        val side = requireArguments().getSerializable(TAP_CONTROL_ADJUSTMENT_SIDE_KEY) as Side
        // Both values are passed through to the view model constructor, which uses them to build
        // the TapAdjustment.
        viewModel = ViewModelResolver.resolve(TapControlAdjustmentViewModel::class.java, type, side)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // Passing viewModel::onOptionClick as a function reference sends each click's option
            // index straight to the view model.
            TapControlAdjustmentView(
                viewModel.titleId,
                viewModel.optionsIds,
                viewModel.selectedOptionIndexFlow,
                viewModel::onOptionClick
            )
        }
    }

}
