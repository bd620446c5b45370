/*
 * Sorts dot-separated version strings of up to four parts. sortVersionList parses each string with
 * fromString, orders the Version objects through compareTo, and formats them back with toString.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

data class Version(
    val release: String,
    val major: String,
    val minor: String,
    val revision: String,
) : Comparable<Version> {
    override fun toString(): String {
        return "$release.$major.$minor.$revision"
    }

    /**
     * Orders by release, major, minor, then revision, each compared as a number where possible,
     * so "9" sorts before "10". Never returns 0; equal versions give 1.
     */
    override fun compareTo(other: Version): Int {
        // Sorting the pair picks the smaller one. A null from toLongOrNull ranks below any number,
        // so "x" comes before "1". Equal numbers fall back to text order, so "01" comes before
        // "1".
        val sortedList = listOf(this, other)
            .sortedWith(
                compareBy(
                    { it.release.toLongOrNull() }, { it.release },
                    { it.major.toLongOrNull() }, { it.major },
                    { it.minor.toLongOrNull() }, { it.minor },
                    { it.revision.toLongOrNull() }, { it.revision },
                )
            )
        // Whichever of the pair sorts first decides the sign, matched by data-class equality.
        return when (sortedList.first()) {
            this -> -1
            else -> 1
        }
    }

    companion object {
        // Missing version parts default to "0"
        private fun fromString(versionString: String): Version {
            // Parts past the fourth are dropped, so "1.2.3.4.5" becomes 1.2.3.4.
            val valuesList = versionString.split(".")
            return Version(
                if (0 <= valuesList.lastIndex) valuesList[0] else "0",
                if (1 <= valuesList.lastIndex) valuesList[1] else "0",
                if (2 <= valuesList.lastIndex) valuesList[2] else "0",
                if (3 <= valuesList.lastIndex) valuesList[3] else "0",
            )
        }

        fun sortVersionList(versionsList: List<String>): List<String> {
            return versionsList.map { fromString(it) }.sorted().map { it.toString() }
        }
    }
}
