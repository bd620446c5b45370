package com.galvemex.platformabstraction.embeddedcontents;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface class to provide access to files. Default implementation is {@link AssetsFileProvider}.
 */
public interface FileProvider {

    /**
     * Throws FileNotFoundException when the path is missing; callers distinguish it from other
     * read errors.
     */
    @NonNull
    InputStream open(@NonNull String fileAssetPath) throws IOException;

    /**
     * Returns entry names relative to directoryPath, not full paths.
     */
    @NonNull
    String[] listDirectory(@NonNull String directoryPath) throws IOException;

    /**
     * Must not throw; failure to load leaves listing on the slower fallback.
     */
    void loadAssetsIndex(@NonNull String embeddedResourcesKey, @NonNull String assetsIndexFileKey);
}
