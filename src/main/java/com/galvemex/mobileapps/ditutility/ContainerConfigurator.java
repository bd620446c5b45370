package com.galvemex.mobileapps.ditutility;

/**
 * A part of the program that puts its types into the container. The bootstrapper calls configure
 * on every configurator first, then postConfigure on every configurator, so postConfigure can
 * resolve what any configurator registered.
 */
public interface ContainerConfigurator {

    /**
     * Registers this part's types.
     *
     * @param registrar registrar to register the types with
     */
    void configure(final ContainerRegistrar registrar);

    /**
     * Runs after every configurator's configure; builds and registers what needs resolved
     * instances.
     *
     * @param resolver  resolver of the registrations made so far
     * @param registrar registrar for further registrations
     */
    void postConfigure(final ContainerResolver resolver, final ContainerRegistrar registrar);
}
