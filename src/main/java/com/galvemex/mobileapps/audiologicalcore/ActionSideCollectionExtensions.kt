package com.galvemex.mobileapps.audiologicalcore

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.ActionSideCollection

/** Get the value associated with ActionSide.*/
operator fun <T> ActionSideCollection<T>.get(actionSide: ActionSide) = getSideItem(actionSide)

/** Set the value associated with ActionSide.*/
operator fun <T> ActionSideCollection<T>.set(actionSide: ActionSide, item: T) = setSideItem(actionSide, item)
