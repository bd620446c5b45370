/*
 * String values sent as analytics parameters: host screen names, a placeholder used when no
 * program is active, and ON/OFF state labels.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.helpers

const val ANALYTICS_PARAM_HOST_NONE = "not_hosted"
const val ANALYTICS_PARAM_HOST_VOLUME_CONTROL = "volume_control"
const val ANALYTICS_PARAM_HOST_OAP_PREVIEW = "oap_preview"
const val ANALYTICS_PARAM_HOST_ADVANCED_CONTROLS = "advanced_controls"

const val ANALYTICS_PARAM_PROGRAM_SELECTED_NONE = "no_active_program"

const val ANALYTICS_PARAM_ON = "ON"
const val ANALYTICS_PARAM_OFF = "OFF"
