package com.galvemex.mobileapps.audiologicalcore

import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.SidesCollection

/** Get the item associated with Sides.*/
operator fun <T> SidesCollection<T>.get(sides: Sides) = getSideItem(sides)

/** Set the item associated with Sides.*/
operator fun <T> SidesCollection<T>.set(sides: Sides, item: T) = setSidesItem(sides, item)
