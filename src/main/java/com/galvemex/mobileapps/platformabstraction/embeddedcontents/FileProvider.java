/*
 * Interface for opening packaged files, listing their directories and loading an index of asset
 * paths that listings can draw on.
 */
package com.galvemex.mobileapps.platformabstraction.embeddedcontents;

import java.io.IOException;
import java.io.InputStream;

public interface FileProvider {
    InputStream open(String filename) throws IOException;
    String[] listDirectory(String path) throws IOException;
    void loadAssetsIndex(String assetsFolder, String assetIndexFile);
}
