/*
 * Converts the imported ActionSide into the fully qualified ActionSide with the same name.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.audiologicalcore.ActionSide

/**
 * Exhaustive when, so a new imported constant stops compilation until it is mapped.
 */
fun ActionSide.toLoganActionSide(): com.galvemex.mobileapps.audiologicalcore.ActionSide =
    when (this) {
        ActionSide.LEFT -> com.galvemex.mobileapps.audiologicalcore.ActionSide.LEFT
        ActionSide.RIGHT -> com.galvemex.mobileapps.audiologicalcore.ActionSide.RIGHT
        ActionSide.BOTH -> com.galvemex.mobileapps.audiologicalcore.ActionSide.BOTH
    }
