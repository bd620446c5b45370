/*
 * Immutable holder for a characteristic UUID string. It does not override equals or hashCode, so
 * two instances with the same value are unequal and compare by identity.
 */
package com.galvemex.mobilecore;

public final class GattCharacteristicUuid {
    
    final String value;

    public GattCharacteristicUuid(
            String value)
    {
        this.value = value;
    }

    @Override
    public String toString() {
        return "GattCharacteristicUuid{" +
                "value=" + value +
        "}";
    }

    @SuppressWarnings("unused")
    public String getValue()
    {
        return value;
    }

}
