package com.galvemex.mobileapps.patientinsights.fx

/**
 * Enum that represents the action types that can be performed
 */
enum class ActionType(val type: String) {
  /**
   * The type string, not the enum name, is the value used outside the app.
   */
  OPEN("Open"), INTERACT("Interact")
}
