package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How long the microphone directionality was engaged in each direction within one logging
 * interval. All seven counts are required.
 */
@Serializable
data class ComponentsHearingDeviceIntervalLoggingDirectionalityEngagementTable010IntervalLoggingDirectionalityEngagementData(
    @SerialName("FrontDirEngagedLowCoherence")
    val frontDirEngagedLowCoherence: Int,
    @SerialName("FrontDirEngaged")
    val frontDirEngaged: Int,
    @SerialName("LeftDirEngaged")
    val leftDirEngaged: Int,
    @SerialName("RightDirEngaged")
    val rightDirEngaged: Int,
    @SerialName("BackDirEngaged")
    val backDirEngaged: Int,
    @SerialName("NoTargetDirEngaged")
    val noTargetDirEngaged: Int,
    @SerialName("DirNotEngaged")
    val dirNotEngaged: Int,
)
