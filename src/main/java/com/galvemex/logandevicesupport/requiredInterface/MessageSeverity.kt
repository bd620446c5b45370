/*
 * Five log levels in ascending ordinal order, each printing as a three-letter tag.
 */
package com.galvemex.logandevicesupport.requiredInterface

enum class MessageSeverity {

    /**
     * Only toString changes, so name still returns VERBOSE and lookups via valueOf need the full
     * names.
     */
    VERBOSE {
        override fun toString(): String {
            return "VER"
        }
    },
    DEBUG {
        override fun toString(): String {
            return "DBG"
        }
    },
    INFO {
        override fun toString(): String {
            return "INF"
        }
    },
    WARNING {
        override fun toString(): String {
            return "WAR"
        }
    },
    ERROR {
        override fun toString(): String {
            return "ERR"
        }
    }
}
