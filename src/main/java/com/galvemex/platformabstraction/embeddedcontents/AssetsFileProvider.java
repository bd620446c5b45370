/*
 * Serves embedded files from Android assets: open delegates straight to AssetManager, while
 * listDirectory either asks AssetManager.list or, once loadAssetsIndex has read an index file into
 * assetsPaths, filters that list of paths instead. loadAssetsIndex therefore has to run before
 * listings to take effect; if the index cannot be read, the list stays empty and every listing
 * falls back to AssetManager.
 */
package com.galvemex.platformabstraction.embeddedcontents;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The default file provider which loads file from Android Assets.
 */
public final class AssetsFileProvider implements FileProvider {
    
    private final AssetManager assetManager;
    private final PlatformLogger logger;
    private List<String> assetsPaths = new ArrayList<>();
    
    public AssetsFileProvider(@NonNull AssetManager assetManager, @NonNull PlatformLogger logger) {
        this.assetManager = assetManager;
        this.logger = logger;
    }

    @Override
    @NonNull
    public InputStream open(@NonNull String fileAssetPath) throws IOException {
        return assetManager.open(fileAssetPath);
    }

    @Override
    @NonNull
    public String[] listDirectory(@NonNull String directoryPath) throws IOException {
        // An empty index, from a missing file or one with no lines, selects the AssetManager path.
        if (assetsPaths.size() == 0) {
            return assetManager.list(directoryPath);
        } else {
            List<String> files = new ArrayList<>();
            for (String assetsElementPath : assetsPaths) {
                if (!assetsElementPath.startsWith(directoryPath)) {
                    continue;
                }
                // The directory's own entry is skipped, comparing with surrounding whitespace
                // trimmed.
                if (assetsElementPath.trim().equals(directoryPath.trim())) {
                    continue;
                }
                // Requires a separator right after the prefix, so with directoryPath "res/a" the
                // entry "res/ab/c" is rejected even though it starts with "res/a".
                if (assetsElementPath.charAt(directoryPath.length()) != java.io.File.separatorChar) {
                    continue;
                }
                // Keeps only direct children: under "res", the entry "res/x.txt" yields "x.txt",
                // while "res/d/x.txt" leaves "d/x.txt", which still holds a separator and is
                // dropped.
                if (isDirectChild(directoryPath, assetsElementPath)) {
                    files.add(getRelativePath(directoryPath, assetsElementPath));
                }
            }

            return files.toArray(new String[files.size()]);
        }
    }

    @Override
    public void loadAssetsIndex(@NonNull String embeddedResourcesKey, @NonNull String assetsIndexFileKey) {
        // Reads the index of asset paths, one per line; listDirectory uses it instead of AssetManager::list.

        InputStream inputStream = null;
        Scanner scanner = null;
        try {
            inputStream = assetManager.open(embeddedResourcesKey + java.io.File.separator + assetsIndexFileKey);
            scanner = new Scanner(new BufferedInputStream(inputStream));
            // Each line is stored verbatim as one asset path; lines are appended, so a second call
            // adds to the entries already there.
            while (scanner.hasNextLine()) {
                assetsPaths.add(scanner.nextLine());
            }
            scanner.close();
            inputStream.close();
        } catch (IOException e) {
            logger.log(LogLevel.DEBUGGING, String.format("Can not read Assets index file. Will use slow method AssetManager::list instead. %s", e.getMessage()));
        } finally {
            if (scanner != null) scanner.close();
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                logger.log(LogLevel.DEBUGGING, String.format("Error closing stream: %s", e.getMessage()));
            }
        }
    }

    private boolean isDirectChild(String parentPath, String childPath) {
        final String childRelativeToParent = getRelativePath(parentPath, childPath);
        return !childRelativeToParent.contains(java.io.File.separator);
    }

    /**
     * Example: parent "res" (length 3) and child "res/x.txt" give substring(4), which is "x.txt".
     */
    private String getRelativePath(String parentPath, String childPath) {
        // Add 1 to node relative path for path separator
        return childPath.substring(parentPath.length() + 1);
    }
}
