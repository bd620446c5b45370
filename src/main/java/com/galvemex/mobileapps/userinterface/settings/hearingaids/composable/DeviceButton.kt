/*
 * Pairs one button kind with a notification badge flag that defaults to off.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.composable

data class DeviceButton(val buttonType: DeviceButtonType, val showNotificationBadge: Boolean = false)
