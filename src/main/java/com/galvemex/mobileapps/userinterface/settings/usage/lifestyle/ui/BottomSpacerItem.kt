/*
 * A blank spacer cell of fixed height for the end of a lazy grid.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Its LazyGridItemScope receiver means it can only be called from a lazy grid item.
 */
@Composable
internal fun LazyGridItemScope.BottomSpacerItem() {
  // Fixed 79 dp blank grid cell.
  Spacer(Modifier.height(79.dp))
}
