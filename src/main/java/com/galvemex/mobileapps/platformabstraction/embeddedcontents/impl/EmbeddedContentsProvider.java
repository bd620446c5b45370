/*
 * Serves file contents and directory listings from the embedded resources folder through a file
 * provider, which it asks at construction to load the folder's asset index. Callers pass paths
 * relative to that folder. prefixEmbeddedResourcesFolder adds the folder name before each provider
 * call, while the File and Directory entries it returns keep the unprefixed paths. I/O failures
 * become logged warnings plus an error code or an empty result, not exceptions.
 */
package com.galvemex.mobileapps.platformabstraction.embeddedcontents.impl;

import com.galvemex.mobileapps.platformabstraction.Directory;
import com.galvemex.mobileapps.platformabstraction.DirectoryListing;
import com.galvemex.mobileapps.platformabstraction.ErrorCode;
import com.galvemex.mobileapps.platformabstraction.File;
import com.galvemex.mobileapps.platformabstraction.FileResult;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class EmbeddedContentsProvider extends com.galvemex.mobileapps.platformabstraction.EmbeddedContentsProvider {
    private final com.galvemex.mobileapps.platformabstraction.embeddedcontents.FileProvider fileProvider;
    /**
     * Folder name put in front of every path handed to the file provider; the index file is also
     * read from this folder.
     */
    private final String embeddedResourcesKey = "EmbeddedResources";
    private final String assetsIndexFileKey = "assets.index";
    private final PlatformLogger platformLogger;

    public EmbeddedContentsProvider(com.galvemex.mobileapps.platformabstraction.embeddedcontents.FileProvider fileProvider, PlatformLogger logger) {
        this.fileProvider = fileProvider;
        this.platformLogger = logger;
        // Runs before any lookup, so later listDirectory calls can be answered from the loaded
        // index.
        this.fileProvider.loadAssetsIndex(embeddedResourcesKey, assetsIndexFileKey);
    }

    @Override
    public FileResult getFileContents(File file) {
        String relativePath = prefixEmbeddedResourcesFolder(file.getRelativePath());
        // FileNotFoundException must be caught before IOException because it is a subclass. An
        // error while closing the stream after a successful read also lands in the IOException
        // branch and gives FILE_READ_FAILED.
        try (InputStream inputStream = this.fileProvider.open(relativePath)) {
            // The stream is closed here once readAllLines returns.
            return readAllLines(inputStream);
        } catch (FileNotFoundException ex) {
            platformLogger.log(LogLevel.WARNING,"Unable to locate the file " + file.getRelativePath() + ".");
            return new FileResult("", ErrorCode.FILE_NOT_FOUND);
        } catch (IOException ex) {
            platformLogger.log(LogLevel.WARNING,"Unable to open the file " + file.getRelativePath() + ".");
            return new FileResult("", ErrorCode.FILE_READ_FAILED);
        }
    }

    /**
     * Lists one level, or with useRecursiveSearch the whole subtree depth-first: each
     * subdirectory's contents are appended right after that subdirectory is recorded. The
     * recursive call gets the unprefixed child path, so the prefix is added once per call. A path
     * that is not a directory, or an empty directory, gives an empty listing.
     */
    @Override
    public DirectoryListing getDirectoryContents(Directory directory, boolean useRecursiveSearch) {
        String directoryPath = directory.getRelativePath();
        String relativePath = prefixEmbeddedResourcesFolder(directoryPath);
        ArrayList<File> files = new ArrayList<File>();
        ArrayList<Directory> directories = new ArrayList<Directory>();
        if (!isDirectory(relativePath)) {
            platformLogger.log(LogLevel.WARNING, "The path " + directoryPath + " is not a directory.");
            return new DirectoryListing(files, directories);
        } else {
            String[] listing = getListing(relativePath);
            for(String currentPath: listing) {
                // Each entry is probed by listing it: a non-empty listing marks a directory, and
                // anything else becomes a file entry.
                if (!isDirectory(relativePath, currentPath)) {
                    files.add(createFileEntry(directoryPath, currentPath));
                } else {
                    Directory currentDirectory = createDirectoryEntry(directoryPath, currentPath);
                    directories.add(currentDirectory);
                    if (useRecursiveSearch) {
                        DirectoryListing subDirectory = this.getDirectoryContents(currentDirectory, useRecursiveSearch);
                        files.addAll(subDirectory.getFiles());
                        directories.addAll(subDirectory.getDirectories());
                    }
                }
            }
            return new DirectoryListing(files, directories);
        }
    }

    @Override
    public File getFile(String path) {
        // The name is the text after the last slash, so "fonts/a.ttf" gives "a.ttf"; a path
        // without a slash is its own name.
        int lastSlashIndex = path.lastIndexOf("/");
        String name = lastSlashIndex > 0 ? path.substring(lastSlashIndex+1) : path ;
        return new File(name, path);
    }

    @Override
    public Directory getDirectory(String path) {
        int lastSlashIndex = path.lastIndexOf("/");
        String name = lastSlashIndex > 0 ? path.substring(lastSlashIndex+1) : path;
        return new Directory(name, path);
    }

    /**
     * An unreadable directory is logged and gives an empty array, so the loop in
     * getDirectoryContents adds nothing for it.
     */
    private String[] getListing(String path){
        String[] fileList = new String[0];
        try {
            fileList = this.fileProvider.listDirectory(path);
        } catch (IOException ex) {
            this.platformLogger.log(LogLevel.WARNING, "Unable to access directory " + path);
        }
        return fileList;
    }

    /**
     * For example, "fonts/a.ttf" becomes "EmbeddedResources/fonts/a.ttf", an empty path maps to
     * the folder itself, and a path that already starts with the folder name passes through
     * unchanged.
     */
    private String prefixEmbeddedResourcesFolder(String relativePath) {
        if (relativePath.startsWith(embeddedResourcesKey)) {
            return relativePath;
        } else {
            return !relativePath.isEmpty() ? embeddedResourcesKey + '/' + relativePath : embeddedResourcesKey;
        }
    }

    /**
     * Child paths stay relative to the embedded folder; at the root, where directoryPath is empty,
     * no leading slash is added, so "a.ttf" stays "a.ttf".
     */
    private File createFileEntry(String directoryPath, String currentPath) {
        return directoryPath.isEmpty() ? this.getFile(currentPath) : this.getFile(directoryPath + '/' + currentPath);
    }

    private Directory createDirectoryEntry(String directoryPath, String entry) {
        return directoryPath.isEmpty() ? this.getDirectory(entry) : this.getDirectory(directoryPath + '/' + entry);
    }

    /**
     * Joins lines with '\n' and drops the line terminators, so "a\r\nb\n" becomes "a\nb", and an
     * empty stream gives an empty string with ErrorCode.NONE.
     */
    private FileResult readAllLines(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder buffer = new StringBuilder();

        try {
            String line = reader.readLine();
            if (line != null) {
                buffer.append(line);
            }

            while ((line = reader.readLine()) != null) {
                buffer.append('\n').append(line);
            }
        } catch (IOException ex) {
            this.platformLogger.log(LogLevel.WARNING, "Unable to access input Stream.");
            return new FileResult("", ErrorCode.FILE_READ_FAILED);
        }

        return new FileResult(buffer.toString(), ErrorCode.NONE);
    }

    private boolean isDirectory(String relativePath, String dir) {
        return isDirectory(relativePath  + '/' + dir);
    }

    /**
     * An empty listing counts as not a directory, so empty folders are treated like files; an
     * IOException also gives false.
     */
    private boolean isDirectory(String relativePath) {
        boolean result = false;
        try {
            String[] list = this.fileProvider.listDirectory(relativePath);
            result = list.length > 0;
        } catch (IOException e) {
        }
        return result;
    }

}
