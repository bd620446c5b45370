/*
 * Holds a short object id, an array context and content bytes, all stored as given with no copy or
 * null check.
 */
package com.galvemex.mobilecore;

/**
 * A message for object set or write requests.
 */
final class MCObjectMessage {
    /*package*/ final short objectId;
    /*package*/ final MCArrayContext arrayContext;
    /*package*/ final byte[] content;

    public MCObjectMessage(
            short objectId,
            MCArrayContext arrayContext,
            byte[] content) {
        this.objectId = objectId;
        this.arrayContext = arrayContext;
        this.content = content;
    }

    @Override
    public String toString() {
        // objectId prints as a signed short, arrayContext through its own toString, and content as
        // array identity text rather than its bytes.
        return "MCObjectMessage{" +
                "objectId=" + objectId +
                "," + "arrayContext=" + arrayContext +
                "," + "content=" + content +
                "}";
    }

    public MCArrayContext getArrayContext() {
        return arrayContext;
    }

    public byte[] getContent() {
        return content;
    }

    public short getObjectId() {
        return objectId;
    }

}
