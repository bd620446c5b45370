package com.galvemex.mobilesdk.services.remotecontrol.internal

// Bound mutable reference to the service's remoteControlCascade property
internal fun remoteControlCascadeReference(service: AdvancedRemoteControlServiceImpl) =
    service::remoteControlCascade
