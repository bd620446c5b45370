package com.galvemex.mobileapps.application;

/**
 * Static product variables of a hearing instrument.
 */
public final class ProductInfo {
    /**
     * The hearing instrument type of this device.
     */
    final String hiType;
    /**
     * Whether the instrument is rechargeable.
     */
    final boolean isRechargeable;

    /**
     * hiType is stored as given, without any null check.
     */
    public ProductInfo(
        String hiType,
        boolean isRechargeable)
    {
        this.hiType = hiType;
        this.isRechargeable = isRechargeable;
    }

    @Override
    public String toString() {
        return "ProductInfo{" +
                "hiType=" + hiType +
                ",isRechargeable=" + isRechargeable +
                '}';
    }

    /**
     * The hearing instrument type of this device.
     */
    public String getHiType() {
        return hiType;
    }

    /**
     * Whether the instrument is rechargeable.
     */
    public boolean getIsRechargeable() {
        return isRechargeable;
    }
}
