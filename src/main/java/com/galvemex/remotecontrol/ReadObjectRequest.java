package com.galvemex.remotecontrol;

/**
 * Names one object to read. For array objects the context picks the entry; when the context has no
 * valid meaning for that object, it falls back to an index into the array.
 */
public final class ReadObjectRequest {

    /**
     * Object ID
     */
    /*package*/ final int objectId;

    /**
     * Array context if the objectId refers to an array. Set to zero for non-array object types.<br/>Indicates the offset of the item in an array to be read. The acual interpretation of the context value can vary depending on the object type.<br/>The interpretation of an ArrayContext entry depends on the object containing the array. If the array context has no valid interpretation for the given object, the system defaults to employing the ArrayContext as an index to the array entries.
     */
    /*package*/ final ArrayContext context;

    /**
     * Both values are stored unchecked, and objectId is a signed int.
     */
    public ReadObjectRequest(
            int objectId,
            ArrayContext context) {
        this.objectId = objectId;
        this.context = context;
    }

    @Override
    public String toString() {
        return "ReadObjectRequest{" +
                "objectId=" + objectId +
                "," + "context=" + context +
                "}";
    }

    public ArrayContext getContext() {
        return context;
    }

    public int getObjectId() {
        return objectId;
    }
}
