package com.galvemex.remotecontrol.interfacemodel.features.common

/**
 * Marks types being able to apply changes to the configuration settings.
 */
interface Applicable {

    /**
     * Applies changes which are made via its model to the configuration settings.
     */
    fun applyChanges()
}
