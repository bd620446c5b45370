package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.io.Serializable

/**
 * Data class representing an item in the Program Carousel
 */
data class CarouselItem(
    val keyName: String = "",
    val customName: String = "",
    val isManagePrograms: Boolean = false,
    val isAutomaticProgram: Boolean = false,
    val imageRes: Int = 0,
    val iconRes: Int = 0,
    val fontSize: TextUnit = 22.sp,
    val isOptionalProgram: Boolean = false
): Serializable
