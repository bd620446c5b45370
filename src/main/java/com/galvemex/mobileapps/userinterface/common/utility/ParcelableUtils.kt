/*
 * Reads a Parcelable of the reified type T from a Bundle via BundleCompat.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.os.Bundle
import androidx.core.os.BundleCompat

inline fun <reified T : Any> Bundle.getParcelableCompat(key: String): T? {
    return BundleCompat.getParcelable(this, key, T::class.java)
}
