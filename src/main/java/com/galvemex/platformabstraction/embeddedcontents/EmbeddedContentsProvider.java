/*
 * Reads text files and directory listings from the "EmbeddedResources" folder through a
 * FileProvider. Callers pass paths relative to that folder; prefixEmbeddedResourcesFolder adds the
 * folder before each FileProvider call, while the File and Directory values handed back keep the
 * relative form, so they can be passed in again. Read failures are reported instead of thrown: a
 * file read returns a FileResult with an empty string and an error code, and a bad directory
 * yields an empty listing, both with a logged warning.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class EmbeddedContentsProvider {

    @NonNull
    private final String embeddedResourcesKey = "EmbeddedResources";

    @NonNull
    private final String assetsIndexFileKey = "assets.index";

    @NonNull
    private final FileProvider fileProvider;

    @NonNull
    private final PlatformLogger platformLogger;

    public EmbeddedContentsProvider(@NonNull FileProvider fileProvider,
                                    @NonNull PlatformLogger platformLogger) {
        this.fileProvider = fileProvider;
        this.platformLogger = platformLogger;
        // The index is loaded here, once, so it is in place before any listing call.
        fileProvider.loadAssetsIndex(embeddedResourcesKey, assetsIndexFileKey);
    }

    public FileResult getFileContents(File file) {
        String filePath = prefixEmbeddedResourcesFolder(file.getRelativePath());
        try (InputStream inputStream = fileProvider.open(filePath)) {
            // The opened stream is read fully and closed here.
            return readAllLines(inputStream);
        } catch (FileNotFoundException e) {
            // FileNotFoundException extends IOException, so it must be caught first to map a
            // missing file to FILE_NOT_FOUND; any other I/O failure becomes FILE_READ_FAILED.
            platformLogger.log(LogLevel.WARNING, "Unable to locate the file " + file.getRelativePath() + ".");
            return new FileResult("", ErrorCode.FILE_NOT_FOUND);
        } catch (IOException e) {
            platformLogger.log(LogLevel.WARNING, "Unable to open the file " + file.getRelativePath() + ".");
            return new FileResult("", ErrorCode.FILE_READ_FAILED);
        }
    }

    public DirectoryListing getDirectoryContents(Directory directory, boolean recursive) {
        final String directoryRelativePath = directory.getRelativePath();
        final String embeddedResourcesDirPath = prefixEmbeddedResourcesFolder(directoryRelativePath);
        final ArrayList<File> files = new ArrayList<>();
        final ArrayList<Directory> directories = new ArrayList<>();

        // A directory with no entries fails this test too, so an empty directory and a missing one
        // both give an empty listing.
        if (!isDirectory(embeddedResourcesDirPath)) {
            platformLogger.log(LogLevel.WARNING, "The path " + directoryRelativePath + " is not a directory.");
            return new DirectoryListing(new ArrayList<File>(), new ArrayList<Directory>());
        }

        for (String name : getListing(embeddedResourcesDirPath)) {

            // Each entry is probed by listing it: an entry with children counts as a directory,
            // and anything else, including an empty directory, counts as a file.
            if (!isDirectory(embeddedResourcesDirPath, name)) {
                files.add(createFileEntry(directoryRelativePath, name));
            } else {
                Directory newDir = createDirectoryEntry(directoryRelativePath, name);
                directories.add(newDir);

                // Recursive results are flattened: for "" holding directory "a" with "a/b.txt",
                // directories gets "a" and files gets "a/b.txt"; each directory precedes its own
                // subdirectories.
                if (recursive) {
                    DirectoryListing newDirContent =
                            getDirectoryContents(newDir, recursive);
                    files.addAll(newDirContent.getFiles());
                    directories.addAll(newDirContent.getDirectories());
                }
            }
        }
        return new DirectoryListing(files, directories);
    }

    public File getFile(String fullPath) {
        // The name is the text after the last '/': "docs/a.txt" gives "a.txt", a path without '/'
        // is its own name, and "/a.txt" (index 0) keeps the whole path as name.
        int start = fullPath.lastIndexOf("/");
        String name = fullPath;
        if (start > 0) {
            name = fullPath.substring(start + 1);
        }
        return new File(name, fullPath);
    }

    public Directory getDirectory(String fullPath) {
        // Same naming rule as getFile.
        int start = fullPath.lastIndexOf("/");
        String name = fullPath;
        if (start > 0) {
            name = fullPath.substring(start + 1);
        }
        return new Directory(name, fullPath);
    }

    @NonNull
    private String[] getListing(@NonNull String directory) {
        // On IOException the empty array is returned, so the caller's loop simply runs zero times.
        String[] files = new String[0];
        try {
            files = fileProvider.listDirectory(directory);
        } catch (IOException e) {
            platformLogger.log(LogLevel.WARNING, "Unable to access directory " + directory);
        }
        return files;
    }

    @NonNull
    private String prefixEmbeddedResourcesFolder(@NonNull String path) {
        if (path.startsWith(embeddedResourcesKey)) {
            return path;
        }

        // "" maps to the folder itself and "docs" to "EmbeddedResources/docs"; a path already
        // starting with the folder name is left as is.
        return path.isEmpty() ? embeddedResourcesKey : embeddedResourcesKey + "/" + path;
    }

    @NonNull
    private File createFileEntry(@NonNull String dirPath, @NonNull String name) {
        // Skipping the slash for the root keeps names like "a.txt" from becoming "/a.txt", which
        // getFile would not split.
        if (dirPath.isEmpty()) {
            return getFile(name);
        } else {
            return getFile(dirPath + "/" + name);
        }
    }

    @NonNull
    private Directory createDirectoryEntry(@NonNull String dirPath, @NonNull String name) {
        if (dirPath.isEmpty()) {
            return getDirectory(name);
        } else {
            return getDirectory(dirPath + "/" + name);
        }
    }

    /**
     * Read all lines from the provided {@link InputStream} and join them with '\n'.
     */
    @NonNull
    private FileResult readAllLines(@NonNull InputStream inputStream) {
        final BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder stringBuilder = new StringBuilder();
        try {
            // Lines are joined with '\n' and no trailing newline: "a\nb\n" reads as "a\nb", and an
            // empty stream gives "" with ErrorCode.NONE.
            String previous = r.readLine();
            String current;
            if (previous != null)
                stringBuilder.append(previous);

            while ((current = r.readLine()) != null) {
                stringBuilder.append('\n').append(current);
            }
        } catch (IOException e) {
            platformLogger.log(LogLevel.WARNING, "Unable to access input Stream.");
            return new FileResult("", ErrorCode.FILE_READ_FAILED);
        }

        return new FileResult(stringBuilder.toString(), ErrorCode.NONE);
    }

    /**
     * Try to locate folder "{@code parentName/name}" in embedded directory. Folder existence is judged by the fact of it's content being not empty.
     *
     * @param parentName - checking for sub-folder of this one.
     * @param name - new folder name, e.g. {@code [this]/subfolder}
     * @return true if sub-folder exists.
     */
    private boolean isDirectory(@NonNull String parentName, @NonNull String name) {
        return isDirectory(parentName + "/" + name);
    }

    /**
     * Try to locate folder in embedded directory. Folder existence is judged by the fact of it's content being not empty.
     *
     * @param path - checking if such folder exists.
     * @return true if sub-folder exists.
     */
    private boolean isDirectory(@NonNull String path) {
        // Any listing failure counts as not a directory rather than as an error.
        try {
            String[] list = fileProvider.listDirectory(path);
            return list.length > 0;
        } catch (IOException e) {
            return false;
        }
    }
}
