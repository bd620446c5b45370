package com.galvemex.remotecontrol.interfacemodel.features

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.Event

/**
 * A capability of a remote device that cascades notifications through its events.
 */
interface Feature<NotificationType, out EventType: Event<NotificationType>>: Cascadeable<NotificationType, EventType>
