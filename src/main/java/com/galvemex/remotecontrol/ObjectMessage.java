package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * One object to write or read, identified by id and array context.
 */
public final class ObjectMessage {
    /** The id of the data object (e.g. ASI = Abstract Sound Interface Id). Minimum value is 0x1. */
    final int objectId;

    /** The array context e.g. band. Range is 1 ... number of array elements in this data object on the device.
     */
    @NonNull
    final ArrayContext context;

    /** The data itself, serialized as binary according the data structure in the data model.
     */
    @NonNull
    final byte[] serializedObjectPayload;

    /**
     * No validation; objectId is documented as at least 0x1 and the payload is kept as given,
     * without copying.
     */
    public ObjectMessage(
            int objectId,
            ArrayContext context,
            @NonNull byte[] serializedObjectPayload) {
        this.objectId = objectId;
        this.context = context;
        this.serializedObjectPayload = serializedObjectPayload;
    }

    /**
     * The payload prints as an array identity, not its bytes.
     */
    @Override
    public String toString() {
        return "ObjectMessage{" +
                "objectId=" + objectId +
                ",context=" + context +
                ",serializedObjectPayload=" + serializedObjectPayload +
        "}";
    }

    /** The array context e.g. band. Range is 1 ... number of array elements in this data object on the device.
     */
    @NonNull
    public ArrayContext getContext() {
        return this.context;
    }

    /** The id of the data object (e.g. ASI = Abstract Sound Interface Id). Minimum value is 0x1. */
    public int getObjectId() {
        return this.objectId;
    }

    /** The data itself, serialized as binary according the data structure in the data model.
     */
    @NonNull
    public byte[] getSerializedObjectPayload() {
        return this.serializedObjectPayload;
    }


}
