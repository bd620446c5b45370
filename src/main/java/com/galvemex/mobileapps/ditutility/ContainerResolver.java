package com.galvemex.mobileapps.ditutility;

import java.util.Collection;
import java.util.List;

/**
 * Lookup side of the container; unnamed resolves use the default registration for the requested
 * type.
 */
public interface ContainerResolver {

    /**
     * Resolve registration class type.
     *
     * @param classOfTFrom class of type TFrom.
     * @param <T>          class instance type of type TFrom.
     * @return instance of TFrom.
     * @throws ResolveFailedException Resolve failed exception.
     */
    <T> T resolve(final Class<T> classOfTFrom) throws ResolveFailedException;

    /**
     * Resolve registration class type.
     *
     * @param classOfTFrom      Class type.
     * @param variableParameter (optional) Variable parameters used for resolving additional dependencies.
     * @param <T>               class instance type of type TFrom.
     * @return instance of TFrom.
     * @throws ResolveFailedException Resolve failed exception.
     */
    <T> T resolve(final Class<T> classOfTFrom, final List<Object> variableParameter) throws ResolveFailedException;

    /**
     * Resolve class registration type.
     *
     * @param classOfTFrom class of type TFrom.
     * @param instanceName instance name.
     * @param <T>          class instance type of type TFrom.
     * @return instance of TFrom.
     * @throws ResolveFailedException Resolve failed exception.
     */
    <T> T resolve(final Class<T> classOfTFrom, final String instanceName) throws ResolveFailedException;

    /**
     * Resolve registration class type.
     *
     * @param classOfTFrom      class of type TFrom.
     * @param instanceName      instance name.
     * @param variableParameter (optional) Variable parameters used for resolving additional dependencies.
     * @param <T>               class instance type.
     * @return instance of TFrom.
     * @throws ResolveFailedException Resolve failed exception.
     */
    <T> T resolve(final Class<T> classOfTFrom,
                  final String instanceName,
                  final List<Object> variableParameter) throws ResolveFailedException;

    /**
     * Return true if registration is resolvable.
     *
     * @param classOfTFrom class of type TFrom.
     * @param <T>          class instance type.
     * @return true if registration is resolvable.
     */
    <T> boolean isResolvable(final Class<T> classOfTFrom);

    /**
     * Resolve all.
     *
     * @param classOfTFrom class of type TFrom.
     * @param <T>          class instance type.
     * @return instances of TFrom.
     * @throws ResolveFailedException Resolve failed exception.
     */
    <T> Collection<T> resolveAll(final Class<T> classOfTFrom) throws ResolveFailedException;
}
