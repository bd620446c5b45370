package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.services.monitoring.ImplantGroundType
import com.galvemex.monitoring.MOImplantConfiguration
import com.galvemex.monitoring.MOImplantGroundType

/**
 * Maps the monitoring-layer configuration to the public type, carrying over the ground type and
 * the intelliLinkEnabled flag unchanged.
 */
internal fun MOImplantConfiguration.toImplantConfiguration() : ImplantConfiguration =
    ImplantConfiguration(implantGround.toImplantGroundType(), intelliLinkEnabled)

/**
 * The when is exhaustive, so a new MOImplantGroundType value will not compile until it is mapped
 * here.
 */
private fun MOImplantGroundType.toImplantGroundType() : ImplantGroundType =
    when (this) {
        MOImplantGroundType.RING -> ImplantGroundType.RING
        MOImplantGroundType.CASE -> ImplantGroundType.CASE
    }
