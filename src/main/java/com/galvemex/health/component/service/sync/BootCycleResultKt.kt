@file:JvmName("BootCycleResultKt")

package com.galvemex.health.component.service.sync

/**
 * Adds the item only if it is not null; returns false when it is null.
 */
internal fun <T> MutableList<T>.add(item: T?): Boolean =
    if (item != null) add(item) else false
