/*
 * Read unit for MOInteractorDelegate.readSamObjectsOfDevice, naming one object id and its context;
 * it carries no payload and no priority, which the delegate call takes separately.
 */
package com.galvemex.monitoring;

/**
 * Object id and update context (single object or array of objects).
 */
public final class MOReadObjectRequest
{
    final int objectId;

    final MOArrayContext context;

    public MOReadObjectRequest(int objectId, MOArrayContext context)
    {
        this.objectId = objectId;
        this.context = context;
    }

    @Override
    public String toString()
    {
        return "MOReadObjectRequest{objectId=" + this.objectId + ",context=" + this.context + "}";
    }

    public MOArrayContext getContext()
    {
        return this.context;
    }

    public int getObjectId()
    {
        return this.objectId;
    }
}
