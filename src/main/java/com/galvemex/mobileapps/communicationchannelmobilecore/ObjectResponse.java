/*
 * Value type for one object result: object id, optional ArrayContext and ObjectPayload content.
 * OpenResultBridge and ReadResultBridge carry lists of it, and equality covers all three fields.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class ObjectResponse {
    final int objectId;
    final ArrayContext context;
    final ObjectPayload content;

    public ObjectResponse(
            int objectId,
            ArrayContext context,
            ObjectPayload content) {
        this.objectId = objectId;
        this.context = context;
        this.content = content;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ObjectResponse)) {
            return false;
        }
        ObjectResponse other = (ObjectResponse) o;
        // context is compared null-safely, but content is dereferenced directly, so equals and
        // hashCode need non-null content; content equality is byte-wise through ObjectPayload.
        return this.objectId == other.objectId &&
                (this.context == null ? other.context == null : this.context.equals(other.context)) &&
                this.content.equals(other.content);
    }

    @Override public int hashCode() {
        // With id 2 and a null context the running hash is (17*31+2)*31 = 16399, then times 31
        // plus the content hash.
        int h = 17;
        h = h * 31 + this.objectId;
        h = h * 31 + (this.context == null ? 0 : this.context.hashCode());
        h = h * 31 + this.content.hashCode();
        return h;
    }

    @Override public String toString() {
        return "ObjectResponse{" +
                "objectId=" + this.objectId + "," +
                "context=" + this.context + "," +
                "content=" + this.content +
                "}";
    }

    public ObjectPayload getContent() {
        return content;
    }

    public ArrayContext getContext() {
        return context;
    }

    public int getObjectId() {
        return objectId;
    }
}
