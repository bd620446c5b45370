/*
 * Wraps a list of foreign keys kept as Short values, stored by reference and returned unchanged by
 * getKeys.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;

/**
 * List of foreign keys
 */
public final class ForeignKeyArrayDto {

    @Override
    public String toString() {
        return "ForeignKeyArrayDto{" +
                "keys=" + keys +
                "}";
    }

    final ArrayList<Short> keys;

    public ForeignKeyArrayDto(
            ArrayList<Short> keys) {
        // No copy or null check is made, and an empty list is stored as is.
        this.keys = keys;
    }

    /**
     * The foreign keys
     */
    public ArrayList<Short> getKeys() {
        return keys;
    }
}
