/*
 * Write unit for MOInteractorDelegate.writeSamObjectsOfDevice: an object id and context like
 * MOReadObjectRequest, plus the payload bytes.
 */
package com.galvemex.monitoring;

/**
 * Object id, update context (single object or array of objects) and serialized payload.
 */
public final class MOObjectMessage
{
    final int objectId;

    final MOArrayContext context;

    /**
     * Stored and returned by reference, not copied, so later changes to the caller's array show up
     * here.
     */
    final byte[] serializedObjectPayload;

    public MOObjectMessage(int objectId, MOArrayContext context, byte[] serializedObjectPayload)
    {
        this.objectId = objectId;
        this.context = context;
        this.serializedObjectPayload = serializedObjectPayload;
    }

    @Override
    public String toString()
    {
        // Concatenating a byte array prints its type and identity hash, not its bytes.
        return "MOObjectMessage{objectId=" + this.objectId + ",context=" + this.context + ",serializedObjectPayload=" + this.serializedObjectPayload + "}";
    }

    public MOArrayContext getContext()
    {
        return this.context;
    }

    public int getObjectId()
    {
        return this.objectId;
    }

    public byte[] getSerializedObjectPayload()
    {
        return this.serializedObjectPayload;
    }
}
