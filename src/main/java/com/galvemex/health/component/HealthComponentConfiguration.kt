/*
 * Carries component options; database encryption stays on unless it is disabled before
 * HealthComponent is constructed.
 */
package com.galvemex.health.component

class HealthComponentConfiguration {
    internal var enableEncryption: Boolean = true
        private set

    fun setEnableEncryption(enableEncryption: Boolean) {
        this.enableEncryption = enableEncryption
    }
}
