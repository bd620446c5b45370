/*
 * Names the two directions a screen change can move in.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.screencontrol

enum class NavigationDirection {
    FORWARD,
    BACKWARDS
}
