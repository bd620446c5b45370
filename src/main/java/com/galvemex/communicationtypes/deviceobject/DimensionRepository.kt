/*
 * Resolves a device object id to an item count descriptor. A fixed count takes precedence;
 * otherwise the size reference string marks the object as Dynamic or names a dimension looked up
 * in the supplied map.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.arrayFixedItemCount
import com.galvemex.communicationtypes.generated.arrayItemCountReference

class DimensionRepository(private val dimensionToSize : Map<String, Int>) {
    fun getItemCountDescriptor(id: DeviceObjectId) : ItemCountDescriptor {
        id.arrayFixedItemCount?.let {
            return Fixed(it)
        }

        // An id with no reference string is not an array.
        val arraySize = id.arrayItemCountReference ?: return NotApplicable

        return when {
            arraySize == DYNAMIC_SIZE -> Dynamic
            arraySize.startsWith(REFERENCE_PREFIX) -> {
                // Strips the 11-character prefix, so "@Dimension#Rows" gives "Rows"; an unmapped
                // name yields Unknown.
                val dimension = arraySize.drop(11)
                val itemCount = dimensionToSize[dimension]
                if (itemCount == null) {
                    Unknown
                } else {
                    Reference(itemCount, dimension)
                }
            }
            else -> Unknown
        }
    }

    private companion object {
        const val REFERENCE_PREFIX = "@Dimension#"
        const val DYNAMIC_SIZE = "Dynamic"
    }
}
