/*
 * Holds a short object id, an array context and content bytes for one object;
 * MCObjectNotifierObserver.onObjectChanged receives a list of these.
 */
package com.galvemex.mobilecore;

/**
 * An object notification message.
 */
final class MCObjectNotification {
    /*package*/ final short objectId;
    /*package*/ final MCArrayContext arrayContext;
    /*package*/ final byte[] content;

    public MCObjectNotification(
            short objectId,
            MCArrayContext arrayContext,
            byte[] content) {
        this.objectId = objectId;
        this.arrayContext = arrayContext;
        this.content = content;
    }

    @Override
    public String toString() {
        // Ids above 32767 print as negatives, e.g. 0x8001 shows as -32767, and content prints as
        // array identity text, not its bytes.
        return "MCObjectNotification{" +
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
