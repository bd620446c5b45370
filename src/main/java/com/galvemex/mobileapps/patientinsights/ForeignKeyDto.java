/*
 * Immutable wrapper around one foreign key held as a primitive short, so its value ranges from
 * -32768 to 32767 and is never null.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Foreign key
 */
public final class ForeignKeyDto {

    @Override
    public String toString() {
        return "ForeignKeyDto{" +
                "key=" + key +
                "}";
    }

    final short key;

    public ForeignKeyDto(
            short key) {
        this.key = key;
    }

    /**
     * Foreign key value
     */
    public short getKey() {
        return key;
    }
}
