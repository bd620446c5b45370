/*
 * Lists the log severity levels, with encode and decode helpers for untyped input. The string form
 * of each level is its value, not its constant name. decode compares lowercased strings, so
 * matching ignores case.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
enum class SchemasPegasiLogEvent010Level(val value: String) {
    Trace("Trace"),
    Debug("Debug"),
    Info("Info"),
    Warn("Warn"),
    Error("Error");

    override fun toString() : String {
        return value
    }

    companion object {
        fun encode(data: Any?) : String? {
            // Anything but a constant of this enum encodes to null, even a string that matches a
            // level.
            return if (data is SchemasPegasiLogEvent010Level) {
                data.toString()
            } else {
                null
            }
        }

        fun decode(data: Any?) : SchemasPegasiLogEvent010Level?  {
            if (data != null) {
                // For example "WARN" lowercases to "warn", which matches Warn; input that matches
                // no level ends the loop and returns null.
                val dataLower = data.toString().lowercase()
                for (field in values()) {
                    if (data == field) {
                        return field
                    } else {
                        val valueLower = field.toString().lowercase()
                        if (dataLower == valueLower) {
                            return field
                        }
                    }
                }
            }

            return null
        }
    }
}
