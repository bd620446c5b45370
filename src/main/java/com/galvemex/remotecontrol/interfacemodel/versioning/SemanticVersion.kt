/*
 * Parses, orders and stores three-part version numbers. from() turns text into a SemanticVersion,
 * compareTo orders versions by major, then minor, then patch, and the DataStore extensions persist
 * a version as its plain string form.
 */
package com.galvemex.remotecontrol.interfacemodel.versioning

import com.galvemex.remotecontrol.DataStore

data class SemanticVersion(val major : Int, val minor : Int, val patch : Int) {

  companion object {
    private fun subCompare(result : Int, one : Int, other : Int) : Int =
      if (result == 0) {
        one.compareTo(other)
      } else {
        result
      }

    fun from(string : String) : SemanticVersion {
      // A pre-release or build suffix is accepted but dropped, so "1.2.3-beta" parses as 1.2.3.
      val versionPattern = Regex("(\\d+)\\.(\\d+)\\.(\\d+)(?:[-+][a-zA-Z1-9.][a-zA-Z\\d.]*)*$")
      return versionPattern.matchEntire(string)?.run {
        SemanticVersion(groups[1]!!.value.toInt(), groups[2]!!.value.toInt(), groups[3]!!.value.toInt())
      } ?: throw IllegalArgumentException("That is not a valid SemVer string")
    }
  }

  /**
   * Major decides unless equal. For 1.2.5 vs 1.3.0 the majors tie, and minor 2 vs 3 gives a
   * negative result.
   */
  operator fun compareTo(other : SemanticVersion) : Int =
    subCompare(subCompare(major.compareTo(other.major), minor, other.minor), patch, other.patch)

  override fun toString() : String = "$major.$minor.$patch"
}

fun DataStore.setSemVer(key : String, version : SemanticVersion) {
  this.setString(key, version.toString())
}

fun DataStore.getSemVer(key : String, default : SemanticVersion) : SemanticVersion {
  val stringValue = this.getString(key, default.toString())
  return SemanticVersion.from(stringValue)
}
