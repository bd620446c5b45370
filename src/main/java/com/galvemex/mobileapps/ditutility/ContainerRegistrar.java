package com.galvemex.mobileapps.ditutility;

import java.util.Collection;

/**
 * Registration side of the container; a later registration for the same default types replaces the
 * earlier one.
 */
public interface ContainerRegistrar {

    /**
     * Register TTo class of type T.
     *
     * @param classOfTTo    class of type TTo
     * @param classOfTsFrom (optional) class of type TFrom. If not defined TTo is used as TFrom
     *                      automatically.
     */
    void registerSingleton(final Class<?> classOfTTo, final Class<?>... classOfTsFrom);

    /**
     * Register TTo class of type TFrom.
     *
     * @param defaultName   defaultName registration default name
     * @param classOfTTo    class of type TTo
     * @param classOfTsFrom (optional) class of type TFrom. If not defined TTo is used as TFrom
     *                      automatically.
     */
    void registerSingleton(final String defaultName, final Class<?> classOfTTo, final Class<?>... classOfTsFrom);

    /**
     * Register TTo class of type TFrom.
     * Instances are not managed by container and are re-instantiated when resolving registration.
     *
     * @param classOfTTo    class of type TTo
     * @param classOfTsFrom (optional) class of type TFrom. If not defined TTo is used as TFrom
     *                      automatically.
     */
    void registerType(final Class<?> classOfTTo, final Class<?>... classOfTsFrom);

    /**
     * Register singleton instance of TTo class of type TFrom.
     * Instances are managed by container and not re-instantiated when resolving registration.
     *
     * @param defaultName   defaultName registration default name
     * @param instance      instance to register
     * @param classOfTTo    class of type TTo
     * @param classOfTsFrom (optional) class of type TFrom. If not defined TTo is used as TFrom
     *                      automatically.
     * @param <TTo>         instance type
     */
    <TTo> void registerSingletonInstance(final String defaultName, final TTo instance,
                                         final Class<TTo> classOfTTo,
                                         final Class<?>... classOfTsFrom);

    /**
     * Register singleton instance of TTo class of type TFrom.
     * Instances are managed by container and not re-instantiated when resolving registration.
     *
     * @param instance      instance to register
     * @param classOfTTo    class of type TTo
     * @param classOfTsFrom (optional) class of type TFrom. If not defined TTo is used as TFrom
     *                      automatically.
     * @param <TTo>         instance type
     */
    <TTo> void registerSingletonInstance(final TTo instance,
                                         final Class<TTo> classOfTTo,
                                         final Class<?>... classOfTsFrom);

    /**
     * Get all registrations which are registered as singletons.
     *
     * @return singleton classes collection.
     */
    Collection<Class<?>> getSingletonRegistrations();
}
