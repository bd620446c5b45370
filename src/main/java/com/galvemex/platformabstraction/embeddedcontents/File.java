/*
 * Immutable value naming one file of the embedded contents by display name and relative path;
 * EmbeddedContentsProvider builds it and reads the file back by that relative path. Equality and
 * hashCode both use the two strings, so equal files hash alike.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

/**
 * A class that represents a single file.
 *
 */
public final class File {
    /** Display name of file */
    final String mName;
    /** Relative path of file in embedded contents. */
    final String mRelativePath;

    public File(
            @NonNull String name,
            @NonNull String relativePath) {
        mName = name;
        mRelativePath = relativePath;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof File)) return false;

        final File file = (File) other;
        return mName.equals(file.mName) && mRelativePath.equals(file.mRelativePath);
    }

    @Override
    public int hashCode() {
        // Starting at 17, the name hash is mixed in before the path hash, each step multiplying by
        // 31, so the order of the two fields affects the result.
        int h = 17;
        h = h * 31 + mName.hashCode();
        h = h * 31 + mRelativePath.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "File{" +
                "mName=" + mName +
                ",mRelativePath=" + mRelativePath +
                "}";
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public String getRelativePath() {
        return mRelativePath;
    }
}
