/*
 * Adds vertical empty space to a lazy grid cell.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyGridItemScope.BasicSpacerItem(
    basicPaddingStartAndEnd: Int
) {
    // The Int is read as dp, so 16 gives a 16.dp-high spacer. The width is left unset.
    Spacer(modifier = Modifier.height(basicPaddingStartAndEnd.dp))
}
