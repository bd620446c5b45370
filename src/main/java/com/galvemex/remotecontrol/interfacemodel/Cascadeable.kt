package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.Event

/**
 * Anything exposing a propertyChanged event that cascades can subscribe to.
 */
interface Cascadeable<NotificationType, out EventType: Event<NotificationType>> {
    val propertyChanged: EventType
}
