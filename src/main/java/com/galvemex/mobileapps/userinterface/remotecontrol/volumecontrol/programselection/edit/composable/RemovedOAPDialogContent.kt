/*
 * Wraps RemovedOAPDialog so it can be passed as AnimatedVisibility content; the scope goes unused.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

val removedOAPDialogContent :  @Composable AnimatedVisibilityScope.() -> Unit = {
    RemovedOAPDialog()
}
