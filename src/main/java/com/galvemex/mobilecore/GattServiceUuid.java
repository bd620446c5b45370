/*
 * Immutable holder for a service UUID string. Without equals or hashCode overrides, instances with
 * equal values are still distinct keys in hash collections.
 */
package com.galvemex.mobilecore;

public final class GattServiceUuid {
    
    final String value;

    public GattServiceUuid(
            String value)
    {
        this.value = value;
    }

    @Override
    public String toString() {
        return "GattServiceUuid{" +
                "value=" + value +
        "}";
    }

    @SuppressWarnings("unused")
    public String getValue()
    {
        return value;
    }

}
