package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Device description data. */
public final class DeviceDescriptor {
    /** Main brand the device belongs to, e.g. Phonak, Unitron. */
    @NonNull
    final DeviceMainBrand mainBrand;

    /** Product ID of the device, e.g. SMNX. */
    @NonNull
    final String productId;

    /** Base product ID of the device, e.g. HW8P72 */
    @NonNull
    final String baseProductId;

    /** Private label the device belongs to. */
    @NonNull
    final DevicePrivateLabel privateLabel;

    /** Serial number of the device or the first connected device in serial in case of CROS (denoted as "left side" label). */
    @NonNull
    final String serialNr;

    /** Serial number of the contralateral device or the CROS mic in case of CROS. */
    @NonNull
    final String contraSerialNr;

    /** Binaural group ID of the device, 0 if device is not binaurally paired. */
    @Nullable
    final Integer binauralGroupId;

    /** SAM major version. */
    final int samMajorVersion;

    /** SAM minor version. */
    final int samMinorVersion;

    /** The side to which the device belongs. */
    @NonNull
    final Side side;

    /** The underlying CrosSide if present. */
    @NonNull
    final CrosSideBox crosSide;

    /**
     * Stores every argument as given without validation or copying, so callers must not mutate
     * values shared with this descriptor.
     */
    public DeviceDescriptor(
            @NonNull DeviceMainBrand mainBrand,
            @NonNull String productId,
            String baseProductId,
            @NonNull DevicePrivateLabel privateLabel,
            @NonNull String serialNr,
            String contraSerialNr,
            @Nullable Integer binauralGroupId,
            int samMajorVersion,
            int samMinorVersion,
            @NonNull Side side,
            CrosSideBox crosSide) {
        this.mainBrand = mainBrand;
        this.productId = productId;
        this.baseProductId = baseProductId;
        this.privateLabel = privateLabel;
        this.serialNr = serialNr;
        this.contraSerialNr = contraSerialNr;
        // May be null; a non-paired device is documented to report 0 instead, so null and 0 are
        // distinct states.
        this.binauralGroupId = binauralGroupId;
        // Major and minor versions are kept separately; compare major first, then minor, for
        // example 2.10 is newer than 2.9.
        this.samMajorVersion = samMajorVersion;
        this.samMinorVersion = samMinorVersion;
        this.side = side;
        // Always set, even when no CROS side applies, since the field is non-null.
        this.crosSide = crosSide;
    }

    /**
     * Debug text; serial numbers appear in it, so take care where this string is logged.
     */
    @Override
    public String toString() {
        return "DeviceDescriptor{" +
                "mainBrand=" + mainBrand +
                ",productId=" + productId +
                ",baseProductId=" + baseProductId +
                ",privateLabel=" + privateLabel +
                ",serialNr=" + serialNr +
                ",contraSerialNr=" + contraSerialNr +
                ",binauralGroupId=" + binauralGroupId +
                ",samMajorVersion=" + samMajorVersion +
                ",samMinorVersion=" + samMinorVersion +
                ",side=" + side +
                ",crosSide=" + crosSide +
        "}";
    }

    /** Main brand the device belongs to, e.g. Phonak, Unitron. */
    @NonNull
    public DeviceMainBrand getMainBrand() {
        return this.mainBrand;
    }

    /** Product ID of the device, e.g. SMNX. */
    @NonNull
    public String getProductId() {
        return this.productId;
    }

    /** Base product ID of the device, e.g. HW8P72 */
    @NonNull
    public String getBaseProductId() {
        return this.baseProductId;
    }

    /** Private label the device belongs to. */
    @NonNull
    public DevicePrivateLabel getPrivateLabel() {
        return this.privateLabel;
    }

    /** Serial number of the device or the first connected device in serial in case of CROS (denoted as "left side" label). */
    @NonNull
    public String getSerialNr() {
        return this.serialNr;
    }

    /** Serial number of the contralateral device or the CROS mic in case of CROS. */
    @NonNull
    public String getContraSerialNr() {
        return this.contraSerialNr;
    }

    /** Binaural group ID of the device, 0 if device is not binaurally paired. */
    @Nullable
    public Integer getBinauralGroupId() {
        return this.binauralGroupId;
    }

    /** SAM major version. */
    public int getSamMajorVersion() {
        return this.samMajorVersion;
    }

    /** SAM minor version. */
    public int getSamMinorVersion() {
        return this.samMinorVersion;
    }

    /** The side to which the device belongs. */
    @NonNull
    public Side getSide() {
        return this.side;
    }

    /** The underlying CrosSide if present. */
    @NonNull
    public CrosSideBox getCrosSide() {
        // Returns the wrapper itself; use getUnboxed for the CrosSide value.
        return this.crosSide;
    }


}
