/*
 * Registers TranslationManager in the dependency container as a singleton keyed by its own class,
 * so every resolution of that type yields the shared instance.
 */
package com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar

class CoreUtilitiesContainerConfigurator : AbstractContainerConfigurator() {
    override fun configure(containerRegistrar: ContainerRegistrar) {
        containerRegistrar.registerSingleton(TranslationManager::class.java)
    }
}
