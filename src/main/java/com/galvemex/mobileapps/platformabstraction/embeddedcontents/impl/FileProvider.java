/*
 * Implements the file provider on top of Android's AssetManager, and can answer directory listings
 * from a preloaded index of asset paths. loadAssetsIndex fills that index from a text file with
 * one path per line. While the index holds no lines, listDirectory falls back to
 * AssetManager.list.
 */
package com.galvemex.mobileapps.platformabstraction.embeddedcontents.impl;

import android.content.res.AssetManager;

import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public final class FileProvider implements  com.galvemex.mobileapps.platformabstraction.embeddedcontents.FileProvider {

    private final AssetManager assetManager;
    private final PlatformLogger logger;
    private List<String> assetsPaths = new ArrayList<>();

    public FileProvider(AssetManager assetManager, PlatformLogger logger) {
        this.assetManager = assetManager;
        this.logger = logger;
    }

    @Override
    public InputStream open(String filename) throws IOException {
        return this.assetManager.open(filename);
    }

    @Override
    public String[] listDirectory(String path) throws IOException{

        if (assetsPaths.size() == 0) {
            return this.assetManager.list(path);
        }
        List<String> result = new ArrayList<>();
        for (String p : assetsPaths) {
            // Keeps only direct children: for path "EmbeddedResources/fonts", the index line
            // "EmbeddedResources/fonts/a.ttf" gives "a.ttf", while
            // "EmbeddedResources/fonts/sub/b.ttf" and "EmbeddedResources/fontsX" are dropped. The
            // equality test comes before charAt, so charAt never reads one past the end of an
            // entry equal to path.
            if (p.startsWith(path) && !p.trim().equals(path.trim()) && p.charAt(path.length()) == File.separatorChar && isDirectChild(path, p)) {
                result.add(getRelativePath(path, p));
            }
        }
        return result.toArray(new String[result.size()]);
    }

    @Override
    public void loadAssetsIndex(String assetsFolder, String assetIndexFile) {

        InputStream s = null;
        Scanner scanner = null;
        try {
            // Lines are appended without clearing, so a second call adds to the existing index. If
            // opening the file fails, the index stays as it was.
            s = this.assetManager.open(assetsFolder + File.separator + assetIndexFile);
            scanner = new Scanner(new BufferedInputStream(s));
            while (scanner.hasNextLine()) {
                assetsPaths.add(scanner.nextLine());
            }
            scanner.close();
            s.close();
        } catch (IOException e) {
            this.logger.log(LogLevel.DEBUGGING, String.format("Can not read Assets index file. Will use slow method AssetManager::list instead. %s", e.getMessage()));
        }
        finally {
            if (scanner != null) {
                scanner.close();
            }
            if (s!=null) {
                try {
                    s.close();
                } catch (IOException e) {
                    this.logger.log(LogLevel.DEBUGGING, String.format("Error closing stream: %s", e.getMessage()));
                }
            }
        }
    }


    private boolean isDirectChild(String path, String currentPath) {
        String relativePath = getRelativePath(path, currentPath);
        return !relativePath.contains(File.separator);
    }

    private String getRelativePath(String path, String currentPath) {
        // Strips path and the separator after it, so "a/b" and "a/b/c.txt" give "c.txt"; callers
        // must check the prefix first.
        return currentPath.substring(path.length() + 1);
    }
}
