/*
 * Container configurator that adds no registrations: configure receives the registrar and leaves
 * it untouched, so running this configurator changes nothing in the container.
 */
package com.galvemex.mobileapps.userinterface

import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar

/**
 * The configurator that the bootstrapper runs after the patient insights one; the container needs
 * no registration of its own from it.
 */
class LoganProjectConfigurator : AbstractContainerConfigurator() {

    override fun configure(registrar: ContainerRegistrar) {
        // nothing to register
    }
}
