/*
 * Holds a string resource id naming the error text a banner shows.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.annotation.StringRes

data class BannerError(@StringRes val messageId: Int)
