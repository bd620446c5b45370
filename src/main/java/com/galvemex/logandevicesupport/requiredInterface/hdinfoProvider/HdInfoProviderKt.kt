@file:JvmName("HdInfoProviderKt")

package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

/**
 * Compares only segments 1 to 4 and ignores segment 0, so each version needs at least five
 * dot-separated integer segments, otherwise it throws.
 */
internal fun compareVersionString(lhs: String, rhs: String): Int {
    val lhsParts = lhs.split(".")
    val rhsParts = rhs.split(".")
    for(i in 1 until 5){
        val lhsPart = lhsParts[i].toInt()
        val rhsPart = rhsParts[i].toInt()
        if(lhsPart != rhsPart){
            // Subtraction gives the sign; extreme segment values could overflow.
            return lhsPart - rhsPart
        }
    }
    return 0
}
