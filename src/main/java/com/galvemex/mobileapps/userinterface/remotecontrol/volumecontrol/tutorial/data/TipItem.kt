/*
 * Describes one tutorial tip by resource ids: a raw animation, a title string and a description
 * string.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.data

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class TipItem(
    @RawRes val lottieAnimation: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
)
