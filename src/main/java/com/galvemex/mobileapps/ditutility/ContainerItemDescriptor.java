/*
 * Immutable key for one registration, holding its lookup types, target class, name and scope.
 * Container stores it as a HashMap key, so equals and hashCode cover all four fields, and
 * getDefaultName lets Container tell a default registration from a named one.
 */
package com.galvemex.mobileapps.ditutility;

import java.util.Arrays;

final class ContainerItemDescriptor {

    private final Class[] classTFrom;
    private final Class classTTo;
    private final String name;
    private final Scope scope;

    public ContainerItemDescriptor(Class[] classesTFrom,
                                   final Class classTTo,
                                   final String name,
                                   final Scope scope) {
        if (classesTFrom == null) {
            throw new IllegalArgumentException("classOfTFrom is undefined.");
        }
        classTFrom = classesTFrom;

        if (classTTo == null) {
            throw new IllegalArgumentException("classOfTTo is undefined.");
        }
        this.classTTo = classTTo;

        // A null or empty name becomes TTo's canonical name, which is what getDefaultName returns,
        // so such a descriptor counts as the default registration.
        this.name = name == null || name.isEmpty() ? classTTo.getCanonicalName() : name;
        this.scope = scope;
    }

    public String getDefaultName() {
        return this.classTTo.getCanonicalName();
    }

    public boolean containsTFrom(final Class classOfTFrom) {
        for (final Class<?> fromClass : classTFrom) {
            if (fromClass == classOfTFrom) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContainerItemDescriptor)) {
            return false;
        }

        ContainerItemDescriptor that = (ContainerItemDescriptor) other;

        // Arrays.equals is order-sensitive, so TFrom lists {I, J} and {J, I} form different keys.
        return that.getClassTTo() == this.classTTo &&
                Arrays.equals(that.getClassTFrom(), this.classTFrom) &&
                that.getScope() == this.scope &&
                that.getName().equals(this.name);
    }

    @Override
    public int hashCode() {
        int result = classTTo.hashCode();
        result = 37 * result + Arrays.hashCode(classTFrom);
        result = 37 * result + scope.hashCode();
        result = 37 * result + name.hashCode();
        return result;
    }

    public Class[] getClassTFrom() {
        return this.classTFrom;
    }

    public Class getClassTTo() {
        return this.classTTo;
    }

    public String getName() {
        return this.name;
    }

    public Scope getScope() {
        return this.scope;
    }
}
