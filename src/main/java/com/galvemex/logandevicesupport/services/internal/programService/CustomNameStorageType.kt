/*
 * Selects custom-name storage; the repository acts only on HARDWARE.
 */
package com.galvemex.logandevicesupport.services.internal.programService

enum class CustomNameStorageType {
    MEMORY,
    HARDWARE
}
