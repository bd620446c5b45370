/*
 * Holds the delay, in seconds, before the app-mode screen first appears.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.config

data class AppModeDelayConfiguration(val initialDelay: Int)
