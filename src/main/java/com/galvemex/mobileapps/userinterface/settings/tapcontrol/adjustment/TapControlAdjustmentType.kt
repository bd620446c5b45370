/*
 * Selects which setting the adjustment screen edits. As an enum it is Serializable, so it can
 * travel in the arguments Bundle.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

enum class TapControlAdjustmentType {
    CUSTOM_ACTIONS,
    TAP_SENSITIVITY
}
