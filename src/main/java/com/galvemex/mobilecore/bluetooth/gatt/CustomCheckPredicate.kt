/*
 * Suspend predicate that wraps an optional check, so that every value passes when no check is
 * given.
 */
package com.galvemex.mobilecore.bluetooth.gatt

internal class CustomCheckPredicate<T>(private val customCheck: ((T) -> Boolean)?) : suspend (T) -> Boolean {

    override suspend operator fun invoke(value: T): Boolean = customCheck == null || customCheck.invoke(value)
}
