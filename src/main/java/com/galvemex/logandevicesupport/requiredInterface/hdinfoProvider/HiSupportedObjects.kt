package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

/**
 * Supported objects by firmware
 * @property supportedObjects list of found supported objects
 */
data class HiSupportedObjects(
    val supportedObjects: List<SupportedObject>,
)
