/*
 * Groups MoreButton rows under one heading string resource; MoreScreen renders them in list order.
 */
package com.galvemex.mobileapps.userinterface.more.component

import androidx.annotation.StringRes

data class MoreButtonCategory(
    @StringRes val titleResId: Int,
    val buttons: List<MoreButton>
)
