/*
 * Holds one object's content as a short id, an array context and a byte array;
 * MCReadObjectCallback.onObjectRead delivers a list of these.
 */
package com.galvemex.mobilecore;

/**
 * An object response message.
 */
final class MCObjectResponse {
    /*package*/ final short objectId;
    /*package*/ final MCArrayContext arrayContext;
    /*package*/ final byte[] content;

    public MCObjectResponse(
            short objectId,
            MCArrayContext arrayContext,
            byte[] content) {
        this.objectId = objectId;
        this.arrayContext = arrayContext;
        // content is kept by reference, so changes made through getContent are seen by every
        // holder of this instance.
        this.content = content;
    }

    @Override
    public String toString() {
        return "MCObjectResponse{" +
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
