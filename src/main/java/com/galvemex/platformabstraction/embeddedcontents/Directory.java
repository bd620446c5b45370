/*
 * Immutable value naming one directory of the embedded contents by display name and relative path;
 * EmbeddedContentsProvider creates these and lists their contents by the relative path. Two
 * instances are equal only when both strings match, and hashCode mixes the same two strings so
 * equal instances hash alike.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

/**
 * A class that represents a single directory.
 *
 */
public final class Directory {
    /** Display name of directory */
    final String mName;
    /** Relative path of directory in embedded contents. */
    final String mRelativePath;

    public Directory(
            @NonNull String name,
            @NonNull String relativePath) {
        mName = name;
        mRelativePath = relativePath;
    }

    @Override
    public boolean equals(Object other) {
        // Also covers null, for which instanceof is false.
        if (!(other instanceof Directory)) return false;

        final Directory directory = (Directory) other;
        return mName.equals(directory.mName) && mRelativePath.equals(directory.mRelativePath);
    }

    @Override
    public int hashCode() {
        int h = 17;
        h = h * 31 + mName.hashCode();
        h = h * 31 + mRelativePath.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Directory{" +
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
