/*
 * Resolves names and relative paths to File and Directory values, reads a file's text into a
 * FileResult, and lists a directory's contents, optionally recursively.
 */
package com.galvemex.mobileapps.platformabstraction;

public abstract class EmbeddedContentsProvider {
    public abstract FileResult getFileContents(File file);

    public abstract File getFile(String name);

    public abstract Directory getDirectory(String relativePath);

    public abstract DirectoryListing getDirectoryContents(
            Directory directory,
            boolean isRecursive);
}
