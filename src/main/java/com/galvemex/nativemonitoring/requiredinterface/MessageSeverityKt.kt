@file:JvmName("MessageSeverityKt")

package com.galvemex.nativemonitoring.requiredinterface

/**
 * All codes are three letters, which keeps severity columns aligned.
 */
const val MESSAGE_SEVERITY_VERBOSE = "VER"

const val MESSAGE_SEVERITY_DEBUG = "DBG"

const val MESSAGE_SEVERITY_INFO = "INF"

const val MESSAGE_SEVERITY_WARNING = "WAR"

const val MESSAGE_SEVERITY_ERROR = "ERR"
