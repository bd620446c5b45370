/*
 * Couples an equalizer point's screen position with its band value.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import androidx.compose.ui.geometry.Offset

data class Point(val offset: Offset, val value: Int)
