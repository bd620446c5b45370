/*
 * Immutable wrapper around one java.util.Date. Date is mutable and is stored and returned by
 * reference, so a caller who changes it also changes this id.
 */
package com.galvemex.mobileapps.application;

final public class FittingId {

    /*package*/ final java.util.Date modificationDate;

    public FittingId(
            java.util.Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public String toString() {
        return "FittingId{" +
                "modificationDate=" + modificationDate +
        "}";
    }

    public java.util.Date getModificationDate() {
        return modificationDate;
    }

}
