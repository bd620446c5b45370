/*
 * Gives models a propertyChanged event and adds helpers that run a block while that event's
 * notifications are delayed or paused. Each helper sets the flag before the block and clears it
 * afterward.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.Event

interface Cascadeable<NotificationType, out EventType: Event<NotificationType>> {
    val propertyChanged: EventType
}

/**
 * Null entries are skipped, and the flag is set on every other entry before block runs.
 */
internal fun <C> C.doWithNotificationsDelayed(forThoseCascadables: Array<Cascadeable<*, *>?>, block: C.() -> Unit) {
    forThoseCascadables.forEach {
        it?.propertyChanged?.delayChangeNotifications = true
    }

    this.block()

    // Release the delayed notifications in reverse order
    forThoseCascadables.reversed().forEach {
        it?.propertyChanged?.delayChangeNotifications = false
    }
}

internal fun <C : Cascadeable<*, *>> C.doWithNotificationsDelayed(block: C.() -> Unit) {
    propertyChanged.delayChangeNotifications = true
    this.block()
    propertyChanged.delayChangeNotifications = false
}

/**
 * Same shape as the single-target delay, but it uses pauseChangeNotifications, and the flag ends
 * false whatever its prior value.
 */
internal fun <C : Cascadeable<*, *>> C.doWithoutNotifications(block: C.() -> Unit) {
    propertyChanged.pauseChangeNotifications = true
    this.block()
    propertyChanged.pauseChangeNotifications = false
}
