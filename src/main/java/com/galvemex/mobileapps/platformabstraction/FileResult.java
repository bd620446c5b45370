/*
 * Result of reading a file: its contents as text together with an ErrorCode, as returned by
 * getFileContents. Both values are stored as given, and nothing here ties one to the other.
 */
package com.galvemex.mobileapps.platformabstraction;

public final class FileResult {
    final String contents;
    final ErrorCode error;

    public FileResult(
            String contents,
            ErrorCode error) {
        this.contents = contents;
        this.error = error;
    }

    @Override
    public String toString() {
        return "FileResult{"
                + "contents=" + contents
                + ",error=" + error
                + "}";
    }


    public String getContents() {
        return contents;
    }

    public ErrorCode getError() {
        return error;
    }
}
