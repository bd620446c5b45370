/*
 * Because the function is inline and takes a lambda, errorProvider runs only when the condition
 * fails, so no error is built otherwise.
 */
package com.galvemex.firmwareupdate.model

/**
 * Throws the error [errorProvider] gives when [condition] does not hold.
 */
internal inline fun validateArgument(condition: Boolean, errorProvider: () -> Throwable) {
    if (!condition) throw errorProvider()
}
