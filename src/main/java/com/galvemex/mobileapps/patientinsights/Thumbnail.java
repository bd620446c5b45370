/*
 * Immutable value holder that pairs raw image bytes with a thumbnail id and a one-byte width;
 * equality and hashing are based on the array contents rather than the array's identity.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.Arrays;

/**
 * Aggregates image data and its name into Thumbnail structure.
 *
 **/
public final class Thumbnail {

    final byte[] mImageData;

    final String mThumbnailId;

    /**
     * Stored as a Java byte, so it can hold only -128 to 127.
     */
    final byte mWidth;

    public Thumbnail(byte[] mImageData,
                     String mThumbnailId,
                     byte mWidth) {
        // The array reference is kept as given. Later writes to the caller's array therefore show
        // through getImageData and change what equals and hashCode return.
        this.mImageData = mImageData;
        this.mThumbnailId = mThumbnailId;
        this.mWidth = mWidth;
    }

    /*
     * The image data.
     */
    public byte[] getImageData() {
        return mImageData;
    }

    /*
     * Name of image.
     */
    public String getThumbnailId() {
        return mThumbnailId;
    }

    /*
     * Thumbnail image width
     */
    public byte getWidth() {
        return mWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Thumbnail)) {
            return false;
        }
        Thumbnail other = (Thumbnail)o;
        // Arrays.equals compares element by element, so two thumbnails built from separate arrays
        // with the same bytes are equal. mThumbnailId must be non-null here, or this line throws.
        return true
            && Arrays.equals(mImageData, other.mImageData)
            && mThumbnailId.equals(other.mThumbnailId)
            && mWidth == other.mWidth;
    }

    @Override
    public int hashCode() {
        int __result = 17;
        // Arrays.hashCode agrees with Arrays.equals. For example, with byte hash h, id hash i and
        // width 3, the result is 31*(31*(31*17+h)+i)+3. A negative width byte is added as a
        // negative int.
        __result = 31 * __result + Arrays.hashCode(mImageData);
        __result = 31 * __result + mThumbnailId.hashCode();
        __result = 31 * __result + mWidth;
        return __result;
    }

    @Override
    public String toString() {
        StringBuilder tempStringBuilder = new StringBuilder();
        tempStringBuilder.append("Thumbnail");
        tempStringBuilder.append("{");
        tempStringBuilder.append("mImageData=");
        tempStringBuilder.append(mImageData);
        tempStringBuilder.append(",mThumbnailId=");
        tempStringBuilder.append(mThumbnailId);
        tempStringBuilder.append(",mWidth=");
        tempStringBuilder.append(mWidth);
        tempStringBuilder.append("}");
        return tempStringBuilder.toString();
    }
}
