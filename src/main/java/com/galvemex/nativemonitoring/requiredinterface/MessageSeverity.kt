/*
 * Defines log severities whose toString returns a three-letter tag from the constants below, so
 * printing WARNING yields "WAR".
 */
package com.galvemex.nativemonitoring.requiredinterface

/**
 * Entries are declared alphabetically, so ordinal order is not severity order.
 */
enum class MessageSeverity {
    DEBUG {
        override fun toString(): String = MESSAGE_SEVERITY_DEBUG
    },
    ERROR {
        override fun toString(): String = MESSAGE_SEVERITY_ERROR
    },
    INFO {
        override fun toString(): String = MESSAGE_SEVERITY_INFO
    },
    VERBOSE {
        override fun toString(): String = MESSAGE_SEVERITY_VERBOSE
    },
    WARNING {
        override fun toString(): String = MESSAGE_SEVERITY_WARNING
    },
}

/**
 * Top-level constants, usable without the enum, each returned by one entry's toString.
 */
const val MESSAGE_SEVERITY_VERBOSE = "VER"

const val MESSAGE_SEVERITY_DEBUG = "DBG"

const val MESSAGE_SEVERITY_INFO = "INF"

const val MESSAGE_SEVERITY_WARNING = "WAR"

const val MESSAGE_SEVERITY_ERROR = "ERR"
