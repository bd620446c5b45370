package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors

internal val programDetailsImageAllPrograms = @Composable {
    // Modifier order matters: size sets the 35dp circle, background fills it, and padding then
    // shrinks the icon inside to 15dp; null description leaves it decorative.
    Icon(
        painterResource(R.drawable.all_settings),
        null,
        modifier = Modifier
            .size(35.dp)
            .background(color = Colors.backgroundDefault, shape = CircleShape)
            .padding(10.dp),
        tint = Color.Black,
    )
}

internal val programDetailsImageFavoritePrograms = @Composable {
    // Same 35dp circle as the all-programs icon, but 8dp padding leaves a 19dp glyph, slightly
    // larger.
    Icon(
        painterResource(R.drawable.all_filter),
        null,
        modifier = Modifier
            .size(35.dp)
            .background(color = Colors.backgroundDefault, shape = CircleShape)
            .padding(8.dp),
        tint = Color.Black,
    )
}
