/*
 * Forwards user action events, tagged with the ActionSide given at construction, to a callback on
 * the main thread, and tells the caller whether a callback exists.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.UserActionListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SideBasedUserActionObserver(
        private val actionSide: ActionSide,
        private val onUserAction: ((ActionSide, Int) -> Boolean)? = null
) : UserActionListener {

    /**
     * Returns true as soon as a callback exists, before it has run. The callback's own Boolean
     * result is thrown away. With no callback, nothing is posted and false is returned.
     */
    override fun onUserAction(event: Int) = onUserAction?.let {
        ThreadHelper.postOnMainThread {
            it.invoke(actionSide, event)
        }

        true
    } ?: false
}
