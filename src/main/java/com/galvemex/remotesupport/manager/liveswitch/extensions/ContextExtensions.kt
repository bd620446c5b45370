/*
 * Walks a context's chain of wrappers through each baseContext until it reaches an Activity, and
 * returns null if it finds none.
 */
package com.galvemex.remotesupport.manager.liveswitch.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.unwrapActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.unwrapActivity()
    else -> null
}
