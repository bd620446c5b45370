package com.galvemex.mobileapps.ditutility;

/**
 * Lifetime of resolved instances, kept per registration.
 */
public enum Scope {
    /**
     * Instances are not managed by container and are re-instantiated when resolving registration.
     */
    NONE,
    /**
     * Instances are managed by container and not re-instantiated when resolving registration.
     */
    LAZY
}
