/*
 * Overrides the base configurator so that fallback product ID matching is always turned off.
 */
package com.galvemex.mobileapps.glue.impl

class HdInfoProviderConfigurator : com.galvemex.mobileapps.glue.HdInfoProviderConfigurator() {
    override fun isFallbackProductIdMatchingEnabled(): Boolean = false
}
