/*
 * Immutable holder of a single java.util.Date modification date, set by the constructor and
 * returned by the getter.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.Date;

/**
 * Identifier of hearing instrument state.
 */
public final class FittingIdDto {

    @Override
    public String toString() {
        return "FittingIdDto{" +
                "modificationDate=" + modificationDate +
                "}";
    }

    final Date modificationDate;

    public FittingIdDto(
            Date modificationDate) {
        // The Date is stored by reference, and Date is mutable, so a caller that changes it also
        // changes this object's value.
        this.modificationDate = modificationDate;
    }

    /**
     * Modification date
     */
    public Date getModificationDate() {
        return modificationDate;
    }
}
