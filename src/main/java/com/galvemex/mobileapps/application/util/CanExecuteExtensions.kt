/*
 * True only when the state is both supported and available.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.application.CanExecuteState

fun CanExecuteState.isSupportedAndAvailable(): Boolean = isSupported && isAvailable
