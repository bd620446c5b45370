/*
 * Immutable pairing of a list of exception log items with a list of blob chunk entries, exposed
 * through getters and printed together by toString.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

final public class ExceptionLog {

    /*package*/ final ArrayList<ExceptionLogItemInfo> items;

    /*package*/ final ArrayList<ExceptionLogBlobChunkInfo> blob;

    /**
     * Both lists are kept by reference, so later changes made to either list through another
     * holder show through the getters.
     */
    public ExceptionLog(
            ArrayList<ExceptionLogItemInfo> items,
            ArrayList<ExceptionLogBlobChunkInfo> blob) {
        this.items = items;
        this.blob = blob;
    }

    @Override
    public String toString() {
        return "ExceptionLog{" +
                "items=" + items +
                "," + "blob=" + blob +
        "}";
    }

    public ArrayList<ExceptionLogBlobChunkInfo> getBlob() {
        return blob;
    }

    public ArrayList<ExceptionLogItemInfo> getItems() {
        return items;
    }

}
