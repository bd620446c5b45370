/*
 * Holds one More-screen row: its title and icon resource IDs, a dot flag and its click callback.
 */
package com.galvemex.mobileapps.userinterface.more.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MoreButton(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val showDot: Boolean = false,
    val onClick: () -> Unit
)
