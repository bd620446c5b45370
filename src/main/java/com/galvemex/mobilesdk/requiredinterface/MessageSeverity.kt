/*
 * Log severity levels from VERBOSE, the least severe, to ERROR. Each level overrides toString with
 * a three-letter code, so printing DEBUG yields "DBG".
 */
package com.galvemex.mobilesdk.requiredinterface

enum class MessageSeverity {
    /**
     * Least severity
     */
    VERBOSE {
        override fun toString() = "VER"
    },

    DEBUG {
        override fun toString() = "DBG"
    },

    INFO {
        override fun toString() = "INF"
    },

    WARNING {
        override fun toString() = "WAR"
    },

    ERROR {
        override fun toString() = "ERR"
    }
}
