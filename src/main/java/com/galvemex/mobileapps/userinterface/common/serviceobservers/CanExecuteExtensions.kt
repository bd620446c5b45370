/*
 * Exposes isSupportedAndAvailable as both a function and a property, each true only when the state
 * is supported and available.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState

fun CanExecuteState.isSupportedAndAvailable(): Boolean = isSupported && isAvailable

val CanExecuteState.isSupportedAndAvailable: Boolean @JvmName("supportedAndAvailable") get() = isSupportedAndAvailable()
