/*
 * Holds two status-and-category pairs, one named schoolAdult and one named adult, set once in the
 * constructor and read back by getters.
 */
package com.galvemex.monitoring;

/**
 * Roger license info from the device.
 */
public final class MORogerLicenseInfo
{
    /**
     * Category is a separate field, so a pairing such as NOT_INSTALLED with SCHOOL is stored
     * unchanged.
     */
    final MORogerLicenseStatus schoolAdultStatus;
    final MORogerLicenseRxCategory schoolAdultCategory;
    final MORogerLicenseStatus adultStatus;
    final MORogerLicenseRxCategory adultCategory;

    /**
     * Both pairs share the same types, so swapping the schoolAdult and adult arguments still
     * compiles; keep the declared order of status, category, status, category.
     */
    public MORogerLicenseInfo(MORogerLicenseStatus schoolAdultStatus, MORogerLicenseRxCategory schoolAdultCategory, MORogerLicenseStatus adultStatus, MORogerLicenseRxCategory adultCategory)
    {
        this.schoolAdultStatus = schoolAdultStatus;
        this.schoolAdultCategory = schoolAdultCategory;
        this.adultStatus = adultStatus;
        this.adultCategory = adultCategory;
    }

    @Override
    public String toString()
    {
        return "MORogerLicenseInfo{schoolAdultStatus=" + this.schoolAdultStatus + ",schoolAdultCategory=" + this.schoolAdultCategory + ",adultStatus=" + this.adultStatus + ",adultCategory=" + this.adultCategory + "}";
    }

    public MORogerLicenseRxCategory getAdultCategory()
    {
        return this.adultCategory;
    }

    public MORogerLicenseStatus getAdultStatus()
    {
        return this.adultStatus;
    }

    public MORogerLicenseRxCategory getSchoolAdultCategory()
    {
        return this.schoolAdultCategory;
    }

    public MORogerLicenseStatus getSchoolAdultStatus()
    {
        return this.schoolAdultStatus;
    }
}
