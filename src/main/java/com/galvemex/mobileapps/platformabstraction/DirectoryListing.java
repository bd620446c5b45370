/*
 * Pairs the files and subdirectories found for one directory. The getters return the stored lists
 * themselves, so changes made through them alter this listing.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.ArrayList;

public final class DirectoryListing {
    final ArrayList<File> files;
    final ArrayList<Directory> directories;

    /**
     * Both lists are kept as passed, with no copy and no null check.
     */
    public DirectoryListing(
            ArrayList<File> files,
            ArrayList<Directory> directories) {
        this.files = files;
        this.directories = directories;
    }

    @Override
    public String toString() {
        return "DirectoryListing{"
                + "files=" + files
                + ",directories=" + directories
                + "}";
    }


    public ArrayList<Directory> getDirectories() {
        return directories;
    }

    public ArrayList<File> getFiles() {
        return files;
    }
}
