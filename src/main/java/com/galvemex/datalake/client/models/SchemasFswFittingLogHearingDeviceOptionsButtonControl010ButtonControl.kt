/*
 * Holds button-control settings read from serialized data: program change, accept/end call and
 * mute/unmute mic each have an enabled flag and a default flag, and program change also has a
 * control-type string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing, and each SerialName binds the PascalCase key.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsButtonControl010ButtonControl(
  @SerialName("ProgramChangeEnabled")
  val programChangeEnabled: Boolean? = null,
  @SerialName("ProgramChangeEnabledDefault")
  val programChangeEnabledDefault: Boolean? = null,
  @SerialName("ProgramChangeHdControlType")
  val programChangeHdControlType: String? = null,
  @SerialName("AcceptEndCallEnabled")
  val acceptEndCallEnabled: Boolean? = null,
  @SerialName("AcceptEndCallEnabledDefault")
  val acceptEndCallEnabledDefault: Boolean? = null,
  @SerialName("MuteUnmuteMicEnabled")
  val muteUnmuteMicEnabled: Boolean? = null,
  @SerialName("MuteUnmuteMicEnabledDefault")
  val muteUnmuteMicEnabledDefault: Boolean? = null,
)
