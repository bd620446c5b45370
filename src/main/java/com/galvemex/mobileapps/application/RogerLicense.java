/*
 * Immutable pair of a license status and a license category, with value equality so that equal
 * pairs match in comparisons and hash-based collections.
 */
package com.galvemex.mobileapps.application;

/** Includes license and license category information. */
public final class RogerLicense {
    final RogerLicenseStatus status;

    final RogerLicenseCategory category;

    public RogerLicense(
            RogerLicenseStatus status,
            RogerLicenseCategory category) {
        this.status = status;
        this.category = category;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof RogerLicense))
            return false;
        RogerLicense other = (RogerLicense) obj;
        // Check each field for equality
        if (this.status != other.status)
            return false;
        if (this.category != other.category)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes the fields in order as 31*(31*17 + status) + category, so swapping the
        // values changes the result; 31*17 is 527.
        int ret = 17;
        // Both fields must be non-null here, because a null status or category makes hashCode
        // throw NullPointerException.
        ret = 31 * ret + status.hashCode();
        ret = 31 * ret + category.hashCode();
        return ret;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RogerLicense");
        sb.append("{status=").append(status);
        sb.append(",category=").append(category);
        sb.append("}");
        return sb.toString();
    }

    public RogerLicenseCategory getCategory() {
        return category;
    }

    public RogerLicenseStatus getStatus() {
        return status;
    }
}
