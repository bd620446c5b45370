/*
 * Value type naming an object id and an optional ArrayContext, shaped like ObjectResponse without
 * the content; equality and hashing cover both fields.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class ObjectRequest {
    final int objectId;
    final ArrayContext context;

    public ObjectRequest(
            int objectId,
            ArrayContext context) {
        this.objectId = objectId;
        this.context = context;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ObjectRequest)) {
            return false;
        }
        ObjectRequest other = (ObjectRequest) o;
        // A null context equals only another null context; otherwise ArrayContext.equals decides.
        return this.objectId == other.objectId &&
                (this.context == null ? other.context == null : this.context.equals(other.context));
    }

    @Override public int hashCode() {
        // With id 3 and a null context the hash is (17*31+3)*31 = 16430.
        int h = 17;
        h = h * 31 + this.objectId;
        h = h * 31 + (this.context == null ? 0 : this.context.hashCode());
        return h;
    }

    @Override public String toString() {
        return "ObjectRequest{" +
                "objectId=" + this.objectId + "," +
                "context=" + this.context +
                "}";
    }

    public ArrayContext getContext() {
        return context;
    }

    public int getObjectId() {
        return objectId;
    }
}
