/*
 * Single-method callback: event is an Int action code, and the Boolean result tells whether the
 * listener consumed it.
 */
package com.galvemex.mobileapps.userinterface.common.controls.slider.listeners

/**
 * Told the user's actions on a slider control (a motion event action); returns whether it handled
 * the action.
 */
interface UserActionListener {
    fun onUserAction(event: Int): Boolean
}
