/*
 * Registers implementation classes or ready-made instances under one or more lookup types and a
 * name, then builds or returns them on request. Every registration is a ContainerItemDescriptor
 * key in lifetimeManager whose value is the cached instance, or null until a LAZY registration is
 * first resolved; NONE registrations stay null, so each resolve builds anew. resolve finds the
 * descriptor by lookup type and name and returns the cached value if present; otherwise
 * createInstance calls the widest public constructor and fills its parameters through resolve
 * again. close must be called to close AutoCloseable instances.
 */
package com.galvemex.mobileapps.ditutility;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Dependency injection container.
 *
 * To dispose all instances which can be closed, .close() must be called explicitly.
 */

public final class Container implements ContainerRegistrar, ContainerResolver, AutoCloseable {

    /**
     * Serves as both registry and singleton cache: keys are registrations, values their instances
     * or null; lookups by type and name scan the key set rather than hashing.
     */
    private final HashMap<ContainerItemDescriptor, Object> lifetimeManager;
    /**
     * Held only while addToLifetimeManager removes and puts; reads and the scan that chooses which
     * key to replace run without it.
     */
    private final ReentrantLock lock;

    public Container() {
        lifetimeManager = new HashMap<ContainerItemDescriptor, Object>();
        lock = new ReentrantLock();
    }

    @Override
    public void registerSingleton(final Class<?> classTTo,
                                  final Class<?>... classTsFrom) {
        // An empty name makes the descriptor take TTo's canonical name, which marks it as the
        // default registration; LAZY means the first resolve caches the built instance.
        register("", Scope.LAZY, classTTo, classTsFrom);
    }

    @Override
    public void registerSingleton(final String defaultName,
                                  final Class<?> classTTo,
                                  final Class<?>... classTsFrom) {
        // The given name is kept as is; any name other than TTo's canonical name makes this a
        // named registration, reached only through resolve with that name or through resolveAll.
        register(defaultName, Scope.LAZY, classTTo, classTsFrom);
    }

    @Override
    public void registerType(final Class<?> classTTo,
                             final Class<?>... classTsFrom) {
        // NONE scope: the instance built on resolve is never stored, so each resolve calls a
        // constructor again.
        register("", Scope.NONE, classTTo, classTsFrom);
    }

    @Override
    public <T> T resolve(final Class<T> classOfTFrom) throws ResolveFailedException {
        // Looks up the default-named registration for the type; if there is none, the name is null
        // and the four-argument resolve then fails with ResolveFailedException.
        return this.resolve(classOfTFrom, getDefaultInstanceName(classOfTFrom));
    }

    @Override
    public <T> T resolve(final Class<T> classOfTFrom,
                         final List<Object> variableParameters) throws ResolveFailedException {
        return this.resolve(classOfTFrom, getDefaultInstanceName(classOfTFrom), variableParameters);
    }

    @Override
    public <T> T resolve(final Class<T> classOfTFrom,
                         final String instanceName) throws ResolveFailedException {
        // Null variable parameters make createInstance resolve every constructor argument from the
        // container.
        return this.resolve(classOfTFrom, instanceName, null);
    }

    @Override
    public <T> T resolve(final Class<T> classOfTFrom,
                         final String instanceName,
                         final List<Object> variableParameters) throws ResolveFailedException {
        // An explicit name picks a named registration, while null or empty falls back to the
        // default one. Matching is by exact class identity in the TFrom list, so asking for a
        // supertype that was not listed at registration finds nothing.
        ContainerItemDescriptor containerItemDescriptor =
                this.getContainerItemDescriptor(classOfTFrom, (instanceName == null || instanceName.isEmpty())
                        ? getDefaultInstanceName(classOfTFrom)
                        : instanceName);
        // Reached when no registration lists the type under that name, including when no default
        // registration exists.
        if (containerItemDescriptor == null) {
            throw new ResolveFailedException(classOfTFrom,
                    new IllegalArgumentException(String.format("%1$s is not resolvable any fallback containers.", classOfTFrom.getName())));
        }

        // Get instance from lifetime manager.
        T instance = this.getInstance(containerItemDescriptor);
        // Null means either not built yet or a NONE registration, whose stored value is always
        // null.
        if (instance == null) {
            instance = this.createInstance(containerItemDescriptor, classOfTFrom, variableParameters);
            // The descriptor is the very key object from the map, so addToLifetimeManager's put
            // just overwrites its null placeholder with the new instance.
            if (containerItemDescriptor.getScope() != Scope.NONE) {
                addToLifetimeManager(containerItemDescriptor, instance);
            }
        }

        return instance;
    }

    @Override
    public <T> boolean isResolvable(final Class<T> classOfTFrom) {
        // True when any registration lists the class as a TFrom, under any name and whether or not
        // an instance exists yet; it does not check that the constructor's dependencies can be
        // resolved.
        for (Map.Entry<ContainerItemDescriptor, Object> entry : this.lifetimeManager.entrySet()) {
            if (entry.getKey().containsTFrom(classOfTFrom)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public <T> Collection<T> resolveAll(final Class<T> classOfTFrom) throws ResolveFailedException {
        ArrayList<T> items = new ArrayList<T>();
        String defaultInstanceName = getDefaultInstanceName(classOfTFrom);
        for (Map.Entry<ContainerItemDescriptor, Object> entry : this.lifetimeManager.entrySet()) {
            ContainerItemDescriptor containerItemDescriptor = entry.getKey();
            // Only named registrations are collected and the default one is skipped. Example:
            // registerSingleton("a", A.class, I.class) and registerSingleton(B.class, I.class)
            // yield one item, the A instance, because B's name equals I's default name.
            if (containerItemDescriptor.containsTFrom(classOfTFrom) && !containerItemDescriptor.getName().equals(defaultInstanceName)) {
                // Class.cast returns null for a null value, which marks a registration that is not
                // built yet or has NONE scope.
                T item = classOfTFrom.cast(entry.getValue());
                if (item != null) {
                    items.add(item);
                    continue;
                }

                item = resolve(classOfTFrom, containerItemDescriptor.getName());
                if (item != null) {
                    items.add(item);
                }
            }
        }

        // An empty result is reported as a failure instead of returning an empty collection.
        if (items.isEmpty()) {
            final String classOfTFromStr = "classOfTFrom";
            throw new ResolveFailedException(classOfTFrom, new IllegalArgumentException(classOfTFromStr));
        }

        return items;
    }

    @Override
    public <TTo> void registerSingletonInstance(final String defaultName,
                                                final TTo instance,
                                                final Class<TTo> classOfTTo,
                                                final Class<?>... classOfTsFrom) {
        Class<?>[] tmpClassOfTsFrom = classOfTsFrom;
        // With no lookup types given, the instance can be found only by its own class.
        if (tmpClassOfTsFrom.length == 0) {
            tmpClassOfTsFrom = new Class[]{classOfTTo};
        }

        assertTToExtendsTFrom(classOfTTo, tmpClassOfTsFrom);
        // Stored already built under LAZY scope, so resolve returns this object without calling
        // any constructor.
        this.addToLifetimeManager(new ContainerItemDescriptor(tmpClassOfTsFrom, classOfTTo, defaultName, Scope.LAZY), instance);
    }

    @Override
    public <TTo> void registerSingletonInstance(final TTo instance,
                                                final Class<TTo> classOfTTo,
                                                final Class<?>... classOfTsFrom) {
        // Using the canonical name as the name makes this the default registration for its lookup
        // types.
        registerSingletonInstance(classOfTTo.getCanonicalName(), instance, classOfTTo, classOfTsFrom);
    }

    @Override
    public Collection<Class<?>> getSingletonRegistrations() {
        // Get all singleton registration descriptors.
        Predicate<ContainerItemDescriptor> singletonPredicate = new Predicate<ContainerItemDescriptor>() {
            @Override
            public boolean test(final ContainerItemDescriptor containerItemDescriptor) {
                // Counts registrations made through registerSingleton or
                // registerSingletonInstance, whether or not they are built.
                return containerItemDescriptor.getScope() == Scope.LAZY;
            }
        };

        Collection<ContainerItemDescriptor> singletonRegistrationDescriptors =
                CollectionUtils.where(this.lifetimeManager.keySet(), singletonPredicate);

        // Extract registration classes.
        Collection<Class<?>> registrationClasses = new ArrayList<Class<?>>();
        for (ContainerItemDescriptor singletonRegistrationDescriptor : singletonRegistrationDescriptors) {
            // Each descriptor contributes all its lookup types, so a type listed by two singleton
            // registrations appears twice.
            Collections.addAll(registrationClasses, (Class<?>[]) singletonRegistrationDescriptor.getClassTFrom());
        }

        return registrationClasses;
    }

    @Override
    public void close() throws Exception {
        // Dispose closeable instances from lifetime manager.
        for (Map.Entry<ContainerItemDescriptor, Object> entry : this.lifetimeManager.entrySet()) {
            // Closes only values already built or registered, in HashMap iteration order; an
            // exception from one close propagates and ends the loop.
            if (entry.getValue() != null && entry.getValue() instanceof AutoCloseable) {
                ((AutoCloseable) entry.getValue()).close();
            }
        }
    }

    private void register(final String defaultName,
                          final Scope scope,
                          final Class<?> classTTo,
                          final Class<?>... classTsFrom) {
        Class<?>[] tmpClassTsFrom = classTsFrom;
        if (tmpClassTsFrom.length == 0) {
            tmpClassTsFrom = new Class[]{classTTo};
        }

        assertTToExtendsTFrom(classTTo, tmpClassTsFrom);
        // The null value marks the registration as not yet built.
        addToLifetimeManager(new ContainerItemDescriptor(tmpClassTsFrom, classTTo, defaultName, scope), null);
    }

    private String getDefaultInstanceName(final Class<?> classOfTFrom) {
        for (ContainerItemDescriptor containerItemDescriptor : this.lifetimeManager.keySet()) {
            // The default registration is the one whose name equals its TTo canonical name; when
            // several default registrations list this type with different TFrom sets, the first in
            // HashMap order wins.
            if (containerItemDescriptor.containsTFrom(classOfTFrom) && containerItemDescriptor.getName().equals(containerItemDescriptor.getDefaultName())) {
                return containerItemDescriptor.getName();
            }
        }
        // With a null result, no descriptor name can equal it, so callers find no descriptor.
        return null;
    }

    private ContainerItemDescriptor getContainerItemDescriptor(final Class<?> classOfTFrom,
                                                               final String name) {
        for (ContainerItemDescriptor containerItemDescriptor : this.lifetimeManager.keySet()) {
            if (containerItemDescriptor.containsTFrom(classOfTFrom) && containerItemDescriptor.getName().equals(name)) {
                return containerItemDescriptor;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked") // This could be unchecked cast warning.
    private <T> T getInstance(final ContainerItemDescriptor containerItemDescriptor) {
        if (containerItemDescriptor == null) {
            throw new IllegalArgumentException("containerItemDescriptor is undefined.");
        }

        // Get instance from lifetime manager.
        T instance = null;
        // A key that is present but has a null value still yields null, which resolve treats as
        // not built.
        if (this.lifetimeManager.containsKey(containerItemDescriptor)) {
            instance = (T) this.lifetimeManager.get(containerItemDescriptor);
        }
        return instance;
    }

    @SuppressWarnings("unchecked") // This could be unchecked cast warning.
    private <T> T createInstance(final ContainerItemDescriptor containerItemDescriptor,
                                 final Class<?> classOfTFrom,
                                 final List<Object> variableParameters) throws ResolveFailedException {
        if (containerItemDescriptor == null) {
            throw new IllegalArgumentException("containerItemDescriptor is undefined.");
        }
        T instance;

        // Get constructor with most parameters.
        Class<?> classOfT = containerItemDescriptor.getClassTTo();

        // Orders constructors by parameter count so that Collections.max picks the widest public
        // one; on a tie it keeps the first in getConstructors order. getConstructors lists only
        // public constructors, so a class without one makes Collections.max throw
        // NoSuchElementException.
        Comparator<Constructor> arrayLengthComparator = new Comparator<Constructor>() {
            @Override
            public int compare(final Constructor c1, final Constructor c2) {
                int c1Length = c1.getParameterTypes().length;
                int c2Length = c2.getParameterTypes().length;
                return Integer.valueOf(c1Length).compareTo(c2Length);
            }
        };
        Constructor<?> constructor = Collections.max(Arrays.asList(classOfT.getConstructors()), arrayLengthComparator);
        int parameterCount = constructor.getParameterTypes().length;
        // With a no-argument constructor, any variable parameters are ignored.
        if (parameterCount == 0) {
            // Create instance without parameters.
            try {
                instance = (T) constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                throw new ResolveFailedException(classOfTFrom, e);
            }
        } else if (variableParameters != null && !variableParameters.isEmpty()) {
            // Create instance with variable parameters.
            List<Object> tmpVariableParameters = new ArrayList<Object>();
            List<Class<?>> constructorParameters = new ArrayList<Class<?>>(Arrays.asList(constructor.getParameterTypes()));
            List<Class<?>> classesToResolve = new ArrayList<Class<?>>();

            for (Class<?> parameterClass : constructorParameters) {
                // classesToResolve collects each parameter type that some supplied value can fill.
                if (variableParameters.stream().anyMatch(parameterClass::isInstance)) {
                    classesToResolve.add(parameterClass);
                }
            }

            // Remove all parameters which are supplied by variable parameters.
            constructorParameters.removeAll(classesToResolve);

            // Resolve remaining parameters and place supplied ones in constructor order.
            List<Object> remainingVariableParameters = new ArrayList<Object>(variableParameters);
            // Example: for a constructor (Logger, String, Config) with variableParameters ["abc"],
            // String is supplied, so Logger and Config are resolved from the container and the
            // arguments become [logger, "abc", config]. removeAll drops every copy of a supplied
            // type, so two String parameters with one String value add nothing for the second
            // parameter.
            for (Class<?> parameterToResolve : constructor.getParameterTypes()) {
                if (constructorParameters.contains(parameterToResolve)) {
                    tmpVariableParameters.add(resolve(parameterToResolve));
                    continue;
                }
                for (int i = 0; i < remainingVariableParameters.size(); i++) {
                    if (parameterToResolve.isInstance(remainingVariableParameters.get(i))) {
                        // remove(i) hands each supplied value to one parameter only, and the first
                        // matching value in list order wins.
                        tmpVariableParameters.add(remainingVariableParameters.remove(i));
                        break;
                    }
                }
            }

            // Add all remaining supplied variable parameters.
            tmpVariableParameters.addAll(remainingVariableParameters);

            // Instantiate.
            try {
                // Supplied values that matched no parameter were appended after the ordered ones,
                // so a leftover makes the argument count exceed the constructor's; newInstance
                // then throws IllegalArgumentException, which these catch clauses do not turn into
                // ResolveFailedException.
                instance = (T) constructor.newInstance(tmpVariableParameters.toArray());
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                throw new ResolveFailedException(classOfTFrom, e);
            }
        } else {
            // Create instance with resolved parameters.
            List<Object> tmpVariableParameters = new ArrayList<>();
            // Each parameter is resolved by type under its default name; resolve may in turn reach
            // createInstance for further dependencies.
            for (Class<?> parameterClass : constructor.getParameterTypes()) {
                tmpVariableParameters.add(resolve(parameterClass));
            }

            // Instantiate.
            try {
                instance = (T) constructor.newInstance(tmpVariableParameters.toArray());
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                throw new ResolveFailedException(classOfTFrom, e);
            }
        }

        return instance;
    }

    private void addToLifetimeManager(final ContainerItemDescriptor containerItemDescriptor,
                                      final Object instance) {
        // Example: registerSingleton(A.class, I.class) followed by registerSingleton(B.class,
        // I.class) gives both descriptors default names and the same TFrom [I], so B's
        // registration replaces A's and any cached A instance is dropped.
        ContainerItemDescriptor oldDescriptor = null;
        // Finds a registration to replace: an equal one, or, for a new default registration, the
        // default registration for the same TFrom set with a different target.
        for (ContainerItemDescriptor findDescriptor : this.lifetimeManager.keySet()) {
            if (containerItemDescriptor.equals(findDescriptor) ||
                    (Arrays.equals(containerItemDescriptor.getClassTFrom(), findDescriptor.getClassTFrom())
                            && containerItemDescriptor.getClassTTo() != findDescriptor.getClassTTo()
                            && containerItemDescriptor.getName().equals(containerItemDescriptor.getDefaultName())
                            && findDescriptor.getName().equals(findDescriptor.getDefaultName()))) {
                oldDescriptor = findDescriptor;
            }
        }

        try {
            this.lock.lock();
            // Skipped when the key found is the argument object itself, as on resolve's re-put,
            // where put alone overwrites the value.
            if (oldDescriptor != null && oldDescriptor != containerItemDescriptor) {
                this.lifetimeManager.remove(oldDescriptor);
            }
            this.lifetimeManager.put(containerItemDescriptor, instance);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Rejects a registration whose TTo cannot be assigned to one of the lookup types; for example,
     * registering String.class under Integer.class throws IllegalArgumentException before anything
     * is stored.
     */
    private <T> void assertTToExtendsTFrom(final Class<T> classOfTTo,
                                           final Class<?>... classOfTsFrom) {
        for (Class<?> classOfTFrom : classOfTsFrom) {
            if (!classOfTFrom.isAssignableFrom(classOfTTo)) {
                throw new IllegalArgumentException(String.format("%2$s does not extend %1$s",
                        classOfTTo.getCanonicalName(),
                        classOfTFrom.getCanonicalName()));
            }
        }
    }

}
