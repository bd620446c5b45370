package com.galvemex.mobilesdk.common

public class Version : Comparable<Version> {
    public val major: Int
    public val minor: Int
    public val patch: Int
    public val build: String

    /**
     * Create a Version object
     *
     * @param major Major version component (>= 0)
     * @param minor Minor version component(>= 0)
     * @param patch Patch version component(>= 0)
     * @param build Version build description
     */
    @Throws(SMException::class)
    public constructor(major: Int, minor: Int, patch: Int = 0, build: String = "") {
        // Negative components are rejected; the build text is not checked.
        if (major < 0 || minor < 0 || patch < 0) {
            throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Malformed version string")))
        }
        this.major = major
        this.minor = minor
        this.patch = patch
        this.build = build
    }

    /**
     * Create a Version object from a string
     *
     * @param versionString String containing a version
     */
    @Throws(SMException::class)
    public constructor(versionString: String) {
        val components = getComponents(versionString)

        // Major and minor are required; a missing or non-numeric component throws instead of
        // defaulting to 0.
        this.major = components.getOrNull(0)?.toIntOrNull() ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Malformed version string")))
        this.minor = components.getOrNull(1)?.toIntOrNull() ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Malformed version string")))
        // Patch and build are optional, so "1.2" yields 1.2.0 with an empty build.
        this.patch = components.getOrNull(2)?.toIntOrNull() ?: 0
        this.build = components.getOrNull(3) ?: ""
    }

    @Throws(SMException::class)
    private fun getComponents(raw: String): List<String> {
        val components = raw.split(".").toMutableList()

        // Absent or negative components map to -1, so one comparison rejects missing, non-numeric
        // and negative values alike.
        if ((components.getOrNull(0)?.toIntOrNull() ?: -1) < 0) {
            throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Malformed version string")))
        }
        if ((components.getOrNull(1)?.toIntOrNull() ?: -1) < 0) {
            throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Malformed version string")))
        }

        // A three-part string like "1.2.3-beta" keeps its build fused to the patch; splitting on
        // '-', '+' or ' ' turns it into ["1","2","3","beta"].
        if (components.getOrNull(2) != null && components.getOrNull(3) == null) {
            val patchComponent = components.getOrNull(2) ?: ""
            val patchComponents = patchComponent.split('-', '+', ' ')
            if (patchComponents.size > 1) {
                // The fused patch is always the last element here, so removing it and appending
                // its pieces keeps patch at index 2 and build at index 3.
                components.removeAt(2)
                components.addAll(patchComponents)
            }
        }

        // Checked after the split so "3-beta" is judged as "3"; a non-numeric or negative patch is
        // rejected.
        components.getOrNull(2)?.let {
            if ((it.toIntOrNull() ?: -1) < 0) {
                throw SMException(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Malformed version string")))
            }
        }

        return components
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Version) return false
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch && this.build == other.build
    }

    /**
     * Built from the same four fields equals compares, so equal versions get equal hashes.
     */
    override fun hashCode(): Int {
        return this.toString().hashCode()
    }

    /**
     * Compares this Version instance as the left operand of the
     * less-than, less-than-or-equal-to, greater-than, or
     * greater-than-or-equal-to operator, with the `other` Version
     * instance as the right operand.
     *
     * @param other  a Version instance to compare to this instance
     * @return  a negative integer if this object
     *         is less than other, a positive integer if it is greater
     *         than other, 0 if they are equal.
     */
    override operator fun compareTo(other: Version): Int {
        // Build is ignored, so 1.2.3-a and 1.2.3-b compare as 0 yet are not equal. Subtraction can
        // overflow only for extreme component values.
        var comparisonResult = this.major - other.major
        if (comparisonResult == 0){
            comparisonResult = this.minor - other.minor
        }
        if (comparisonResult == 0){
            comparisonResult = this.patch - other.patch
        }

        return comparisonResult
    }

    override fun toString(): String {
        val separator = if (this.build != "") {
            if (this.build.toIntOrNull() != null) "." else "-"
        } else {
            ""
        }
        val buildString = if (this.build != "") "$separator${this.build}" else ""
        return "${this.major}.${this.minor}.${this.patch}$buildString"
    }
}
