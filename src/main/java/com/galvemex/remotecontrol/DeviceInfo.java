package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** Device description data. */
public final class DeviceInfo {
    /** The side to which the device belongs. */
    @NonNull
    final Side side;

    /** Whether the device is paired or not. */
    final boolean paired;

    /** The private label of the device. */
    @NonNull
    final DevicePrivateLabel privateLabel;

    /** Whether both devices are fitted, or this one has only one unfitted device paired with it
     * (which happens in the ConnectLine CROS case). */
    final boolean binaurallyFitted;

    /**
     * List of Roger licenses; the same list instance is kept and returned, so mutations are
     * visible through this object.
     */
    @NonNull
    final ArrayList<RogerLicenseInfo> rogerLicenses;

    @NonNull
    final SupportedFeatures supportedFeatures;

    /** The amount of presets the device declares it can store. */
    final int persistableCustomPresetsLimit;

    /** The amount of presets per base the device declares it can store. */
    final int persistableCustomPresetsPerBaseLimit;

    /**
     * Fields are assigned without checks; limits are stored as the device declares them and are
     * not clamped.
     */
    public DeviceInfo(
            @NonNull Side side,
            boolean paired,
            @NonNull DevicePrivateLabel privateLabel,
            boolean binaurallyFitted,
            @NonNull ArrayList<RogerLicenseInfo> rogerLicenses,
            @NonNull SupportedFeatures supportedFeatures,
            int persistableCustomPresetsLimit,
            int persistableCustomPresetsPerBaseLimit) {
        this.side = side;
        this.paired = paired;
        this.privateLabel = privateLabel;
        this.binaurallyFitted = binaurallyFitted;
        // The list reference is stored without copying.
        this.rogerLicenses = rogerLicenses;
        this.supportedFeatures = supportedFeatures;
        // The total limit and the per-base limit are independent values; neither is derived from
        // the other here.
        this.persistableCustomPresetsLimit = persistableCustomPresetsLimit;
        this.persistableCustomPresetsPerBaseLimit = persistableCustomPresetsPerBaseLimit;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "side=" + side +
                ",paired=" + paired +
                ",privateLabel=" + privateLabel +
                ",binaurallyFitted=" + binaurallyFitted +
                ",rogerLicenses=" + rogerLicenses +
                ",supportedFeatures=" + supportedFeatures +
                ",persistableCustomPresetsLimit=" + persistableCustomPresetsLimit +
                ",persistableCustomPresetsPerBaseLimit=" + persistableCustomPresetsPerBaseLimit +
        "}";
    }

    /** The side to which the device belongs. */
    @NonNull
    public Side getSide() {
        return this.side;
    }

    /** Whether the device is paired or not. */
    public boolean getPaired() {
        return this.paired;
    }

    /** The private label of the device. */
    @NonNull
    public DevicePrivateLabel getPrivateLabel() {
        return this.privateLabel;
    }

    /** Whether both devices are fitted, or this one has only one unfitted device paired with it
     * (which happens in the ConnectLine CROS case). */
    public boolean getBinaurallyFitted() {
        return this.binaurallyFitted;
    }

    /**
     * Returns the internal list, not a copy.
     */
    @NonNull
    public ArrayList<RogerLicenseInfo> getRogerLicenses() {
        return this.rogerLicenses;
    }

    @NonNull
    public SupportedFeatures getSupportedFeatures() {
        return this.supportedFeatures;
    }

    /** The amount of presets the device declares it can store. */
    public int getPersistableCustomPresetsLimit() {
        return this.persistableCustomPresetsLimit;
    }

    /** The amount of presets per base the device declares it can store. */
    public int getPersistableCustomPresetsPerBaseLimit() {
        return this.persistableCustomPresetsPerBaseLimit;
    }


}
