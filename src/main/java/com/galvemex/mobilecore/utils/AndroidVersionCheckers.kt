/*
 * Compares the SDK level held in AndroidConstantsProvider against the Android 12 and 13 version
 * codes.
 */
package com.galvemex.mobilecore.utils

import android.os.Build

internal class AndroidVersionCheckers {
    companion object {
        fun isAtLeastAndroid13() =
            AndroidConstantsProvider.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        fun isAtLeastAndroid12() =
            AndroidConstantsProvider.SDK_INT >= Build.VERSION_CODES.S
    }
}
