/*
 * Pairs a tab's position index with the string resource for its title.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import androidx.annotation.StringRes

data class TabInformation(val index: Int, @StringRes val titleRes: Int)
