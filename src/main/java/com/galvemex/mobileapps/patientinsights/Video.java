/*
 * Immutable description of one remote support video: its URI, title, description, duration, file
 * size, dimensions, thumbnail id, instruction type and an optional inline Thumbnail. Instances are
 * the elements of the lists passed to SupportVideosCollectionChangedObserver.onCollectionChanged.
 * equals, hashCode and toString all cover every field, and mThumbnail is the only field they test
 * for null.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Aggregates all data for a remote video including the thumbnail image.
 *
 **/
public final class Video {

    /**
     * The only field that equals, hashCode and toString treat as possibly null.
     */
    final Thumbnail mThumbnail;

    final String mVideoUri;

    final String mDefaultDescription;

    final String mDefaultTitle;

    /**
     * Held as a long, unlike the int size and dimensions, and hashCode folds its two 32-bit halves
     * together.
     */
    final long mDurationSeconds;

    final int mFileSize;

    final int mHeight;

    final int mWidth;

    /**
     * Kept separately from mThumbnail's own id, so a video keeps this id even when mThumbnail is
     * null, and equals compares both.
     */
    final String mThumbnailImageId;

    final VideoInstructionType mInstructionType;

    public Video(Thumbnail mThumbnail,
                 String mVideoUri,
                 String mDefaultDescription,
                 String mDefaultTitle,
                 long mDurationSeconds,
                 int mFileSize,
                 int mHeight,
                 int mWidth,
                 String mThumbnailImageId,
                 VideoInstructionType mInstructionType) {
        // Every argument is stored as given, with no checks. A null string is accepted here and
        // only fails later, in equals or hashCode.
        this.mThumbnail = mThumbnail;
        this.mVideoUri = mVideoUri;
        this.mDefaultDescription = mDefaultDescription;
        this.mDefaultTitle = mDefaultTitle;
        this.mDurationSeconds = mDurationSeconds;
        this.mFileSize = mFileSize;
        this.mHeight = mHeight;
        this.mWidth = mWidth;
        this.mThumbnailImageId = mThumbnailImageId;
        this.mInstructionType = mInstructionType;
    }

    /*
     * The thumbnail image; may be null.
     */
    public Thumbnail getThumbnail() {
        return mThumbnail;
    }

    /*
     * The absolute uri of the video.
     */
    public String getVideoUri() {
        return mVideoUri;
    }

    /*
     * Default description of the video.
     */
    public String getDefaultDescription() {
        return mDefaultDescription;
    }

    /*
     * Default title of the video.
     */
    public String getDefaultTitle() {
        return mDefaultTitle;
    }

    /*
     * Duration of video in seconds.
     */
    public long getDurationSeconds() {
        return mDurationSeconds;
    }

    /*
     * File size of the video in octets.
     */
    public int getFileSize() {
        return mFileSize;
    }

    /*
     * Height in pixels.
     */
    public int getHeight() {
        return mHeight;
    }

    /*
     * Width in pixels.
     */
    public int getWidth() {
        return mWidth;
    }

    /*
     * The image id of the video thumbnail which represents this video.
     */
    public String getThumbnailImageId() {
        return mThumbnailImageId;
    }

    /*
     * The instruction type of the video.
     */
    public VideoInstructionType getInstructionType() {
        return mInstructionType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Video)) {
            return false;
        }
        Video other = (Video)o;
        // Strings are compared with equals, so this object's string fields must be non-null.
        // mInstructionType is compared with ==, which is enough for enum constants.
        return true
            && (mThumbnail == null ? other.mThumbnail == null : mThumbnail.equals(other.mThumbnail))
            && mVideoUri.equals(other.mVideoUri)
            && mDefaultDescription.equals(other.mDefaultDescription)
            && mDefaultTitle.equals(other.mDefaultTitle)
            && mDurationSeconds == other.mDurationSeconds
            && mFileSize == other.mFileSize
            && mHeight == other.mHeight
            && mWidth == other.mWidth
            && mThumbnailImageId.equals(other.mThumbnailImageId)
            && mInstructionType == other.mInstructionType;
    }

    @Override
    public int hashCode() {
        int __result = 17;
        // A null thumbnail contributes 0, which matches the null check in equals.
        __result = 31 * __result + (mThumbnail == null ? 0 : mThumbnail.hashCode());
        __result = 31 * __result + mVideoUri.hashCode();
        __result = 31 * __result + mDefaultDescription.hashCode();
        __result = 31 * __result + mDefaultTitle.hashCode();
        // Mixes both halves of the long. For 90 seconds the high half is 0 and the term is 90. For
        // 4294967301, which is 2^32 + 5, the term is 5 ^ 1 = 4.
        __result = 31 * __result + (int) (mDurationSeconds ^ (mDurationSeconds >>> 32));
        __result = 31 * __result + mFileSize;
        __result = 31 * __result + mHeight;
        __result = 31 * __result + mWidth;
        __result = 31 * __result + mThumbnailImageId.hashCode();
        // Calls hashCode on the enum constant, so mInstructionType must be non-null here, even
        // though equals would accept null.
        __result = 31 * __result + mInstructionType.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        StringBuilder tempStringBuilder = new StringBuilder();
        tempStringBuilder.append("Video");
        tempStringBuilder.append("{");
        tempStringBuilder.append("mThumbnail=");
        // StringBuilder.append writes the text null when there is no thumbnail and otherwise uses
        // Thumbnail.toString.
        tempStringBuilder.append(mThumbnail);
        tempStringBuilder.append(",mVideoUri=");
        tempStringBuilder.append(mVideoUri);
        tempStringBuilder.append(",mDefaultDescription=");
        tempStringBuilder.append(mDefaultDescription);
        tempStringBuilder.append(",mDefaultTitle=");
        tempStringBuilder.append(mDefaultTitle);
        tempStringBuilder.append(",mDurationSeconds=");
        tempStringBuilder.append(mDurationSeconds);
        tempStringBuilder.append(",mFileSize=");
        tempStringBuilder.append(mFileSize);
        tempStringBuilder.append(",mHeight=");
        tempStringBuilder.append(mHeight);
        tempStringBuilder.append(",mWidth=");
        tempStringBuilder.append(mWidth);
        tempStringBuilder.append(",mThumbnailImageId=");
        tempStringBuilder.append(mThumbnailImageId);
        tempStringBuilder.append(",mInstructionType=");
        tempStringBuilder.append(mInstructionType);
        tempStringBuilder.append("}");
        return tempStringBuilder.toString();
    }
}
