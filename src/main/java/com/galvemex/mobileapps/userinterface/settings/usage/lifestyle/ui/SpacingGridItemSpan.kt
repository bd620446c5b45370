/*
 * Gives a fixed span for lazy grid items, usable wherever a span lambda is expected.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpacingGridItemSpan(
    private val spacing: Int
) : kotlin.Function1<LazyGridItemSpanScope, GridItemSpan> {
    /**
     * Ignores the scope, so every item gets the same span. With spacing 2, each item covers two
     * columns.
     */
    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(spacing)
}
