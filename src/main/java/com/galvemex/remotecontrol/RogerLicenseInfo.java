/*
 * Pairs a Roger license category with its status in final fields.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * Represents information about a Roger license.
 */
public final class RogerLicenseInfo {

    public @Nonnull RogerLicenseCategory getCategory() {
        return category;
    }

    public @Nonnull RogerLicenseStatus getStatus() {
        return status;
    }

    public RogerLicenseInfo(@Nonnull RogerLicenseCategory category,
                            @Nonnull RogerLicenseStatus status) {
        this.category = category;
        this.status = status;
    }

    /**
     * Only toString is defined, without equals or hashCode, so two instances with the same
     * category and status compare unequal by identity.
     */
    @Override
    public String toString() {
        return "RogerLicenseInfo{" +
                "category=" + this.category +
                "," + "status=" + this.status +
                "}";
    }

    final @Nonnull RogerLicenseCategory category;
    final @Nonnull RogerLicenseStatus status;
}
