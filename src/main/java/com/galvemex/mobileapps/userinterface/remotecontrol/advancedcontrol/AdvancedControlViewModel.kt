/*
 * Declares a top-level string constant that is visible only within this file.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

private val emptyString = ""
