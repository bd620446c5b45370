/*
 * Holds the Bundle argument keys for passing the adjustment type and the Side to
 * TapControlAdjustmentFragment.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

class TapControlAdjustment {

    companion object {
        const val TAP_CONTROL_ADJUSTMENT_TYPE_KEY = "tap_control_adjustment_types"
        const val TAP_CONTROL_ADJUSTMENT_SIDE_KEY = "tap_control_adjustment_side"
    }

}
