package com.galvemex.mobileapps.audiologicalcore

import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection

/** Get the item associated with Side.*/
operator fun <T> SideCollection<T>.get(side: Side) = getSideItem(side)

/** Set the item associated with Side.*/
operator fun <T> SideCollection<T>.set(side: Side, item: T) = setSideItem(side, item)
