package com.galvemex.mobilecore.device.descriptor

/**
 * Version representation
 *
 * Version has two integer (32-bit signed) components, major and minor.
 *
 * @property major Major version component
 * @property minor Minor version component
 */
data class Version(val major: Int, val minor: Int) {
    /**
     * Compare current version to another version
     * @param other The other version to compare to
     * @return A positive integer if the current version is newer than [other], a negative integer if the current
     *     version is older than [other], or 0 if the current version is equal to [other].
     */
    operator fun compareTo(other: Version): Int =
        if (major == other.major) minor.compareTo(other.minor) else major.compareTo(other.major)

    /**
     * Represent version as a string
     * @return String representation of version according to pattern [$major.$minor]
     */
    override fun toString(): String = "$major.$minor"
}
