package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

/**
 * This class is used for the return value of the getFileContents method of an
 * {@code EmbeddedContentsProvider}. It contains the contents together with
 * an error status that indicates the success of the operation.
 */
public final class FileResult {
    /** The contents of a file or the empty string if the file couldn't be read */
    final String mContents;
    /** The error code that indicates an error or success */
    final ErrorCode mError;

    /**
     * Contents are empty whenever error is not NONE.
     */
    public FileResult(@NonNull String contents, @NonNull ErrorCode error) {
        mContents = contents;
        mError = error;
    }

    @Override
    public String toString() {
        // Includes the full file contents, which can make the string long.
        return "FileResult{" +
                "mContents=" + mContents +
                ",mError=" + mError +
                "}";
    }

    @NonNull
    public String getContents() {
        return mContents;
    }

    @NonNull
    public ErrorCode getError() {
        return mError;
    }
}
