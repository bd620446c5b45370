/*
 * Declares one abstract flag: whether fallback product id matching is enabled.
 */
package com.galvemex.mobileapps.glue;

public abstract class HdInfoProviderConfigurator {
    public abstract boolean isFallbackProductIdMatchingEnabled();

    public HdInfoProviderConfigurator() {}
}
