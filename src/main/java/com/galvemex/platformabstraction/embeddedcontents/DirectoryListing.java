package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A class that represents the listing of files and directories that are located inside a certain directory of the embedded contents.
 */
public final class DirectoryListing {

    /** List of files */
    @NonNull final ArrayList<File> mFiles;
    /** List of directories */
    @NonNull final ArrayList<Directory> mDirectories;

    /**
     * The lists are stored, not copied; changes through either reference are shared.
     */
    public DirectoryListing(
            @NonNull ArrayList<File> files,
            @NonNull ArrayList<Directory> directories) {
        mFiles = files;
        mDirectories = directories;
    }

    @Override
    public String toString() {
        return "DirectoryListing{" +
                "mFiles=" + mFiles +
                ",mDirectories=" + mDirectories +
                "}";
    }

    /**
     * Returns the stored list itself, so callers can modify this listing.
     */
    @NonNull
    public ArrayList<Directory> getDirectories() {
        return mDirectories;
    }

    @NonNull
    public ArrayList<File> getFiles() {
        return mFiles;
    }
}
