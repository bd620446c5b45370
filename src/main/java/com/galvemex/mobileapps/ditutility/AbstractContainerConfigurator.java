/*
 * Lets a configurator implement only configure; a subclass that must resolve instances after every
 * registration overrides postConfigure.
 */
package com.galvemex.mobileapps.ditutility;

/**
 * Base of configurators that only register types: postConfigure does nothing unless overridden.
 */
public abstract class AbstractContainerConfigurator implements ContainerConfigurator {

    @Override
    public void postConfigure(final ContainerResolver resolver, final ContainerRegistrar registrar) {
        // does nothing
    }
}
