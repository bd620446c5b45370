/*
 * Wraps one list of Short values called chunks, kept by reference and returned as is by getChunks;
 * toString prints the list's own string form.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

final public class ExceptionLogBlobChunkInfo {

    /*package*/ final ArrayList<Short> chunks;

    public ExceptionLogBlobChunkInfo(
            ArrayList<Short> chunks) {
        this.chunks = chunks;
    }

    @Override
    public String toString() {
        return "ExceptionLogBlobChunkInfo{" +
                "chunks=" + chunks +
        "}";
    }

    public ArrayList<Short> getChunks() {
        return chunks;
    }

}
