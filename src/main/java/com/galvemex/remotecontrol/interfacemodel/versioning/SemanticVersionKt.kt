package com.galvemex.remotecontrol.interfacemodel.versioning

import com.galvemex.remotecontrol.DataStore

fun DataStore.setSemVer(key : String, version : SemanticVersion) {
  this.setString(key, version.toString())
}

/**
 * A stored value that is not a valid version makes this throw IllegalArgumentException rather than
 * return the default.
 */
fun DataStore.getSemVer(key : String, default : SemanticVersion) : SemanticVersion {
  val stringValue = this.getString(key, default.toString())
  return SemanticVersion.from(stringValue)
}
