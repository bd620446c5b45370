/*
 * Names an object by short id and array context, with no content, both fixed at construction.
 */
package com.galvemex.mobilecore;

/**
 * An object request message.
 */
final class MCObjectRequest {
    /*package*/ final short objectId;
    /*package*/ final MCArrayContext arrayContext;

    public MCObjectRequest(
            short objectId,
            MCArrayContext arrayContext) {
        this.objectId = objectId;
        this.arrayContext = arrayContext;
    }

    @Override
    public String toString() {
        // objectId prints as a signed short; arrayContext prints through its own toString, and a
        // null context prints as null.
        return "MCObjectRequest{" +
                "objectId=" + objectId +
                "," + "arrayContext=" + arrayContext +
                "}";
    }

    public MCArrayContext getArrayContext() {
        return arrayContext;
    }

    public short getObjectId() {
        return objectId;
    }

}
