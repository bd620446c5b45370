/*
 * Value type bundling an object id, an optional ArrayContext and an ObjectPayload. Equality and
 * hashing cover all three fields, so equal messages hash alike and can serve as map keys.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class ObjectMessage {
    final int objectId;
    final ArrayContext context;
    final ObjectPayload payload;

    public ObjectMessage(
            int objectId,
            ArrayContext context,
            ObjectPayload payload) {
        this.objectId = objectId;
        this.context = context;
        this.payload = payload;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ObjectMessage)) {
            return false;
        }
        ObjectMessage other = (ObjectMessage) o;
        // context may be null and is compared null-safely, but payload is dereferenced directly,
        // so equals and hashCode need a non-null payload; payload equality is byte-wise through
        // ObjectPayload.
        return this.objectId == other.objectId &&
                (this.context == null ? other.context == null : this.context.equals(other.context)) &&
                this.payload.equals(other.payload);
    }

    @Override public int hashCode() {
        // Uses 17/31 mixing, and a null context adds 0: id 5 with a null context gives
        // (17*31+5)*31 = 16492, then times 31 plus the payload hash.
        int h = 17;
        h = h * 31 + this.objectId;
        h = h * 31 + (this.context == null ? 0 : this.context.hashCode());
        h = h * 31 + this.payload.hashCode();
        return h;
    }

    @Override public String toString() {
        return "ObjectMessage{" +
                "objectId=" + this.objectId + "," +
                "context=" + this.context + "," +
                "payload=" + this.payload +
                "}";
    }

    public ArrayContext getContext() {
        return context;
    }

    public int getObjectId() {
        return objectId;
    }

    public ObjectPayload getPayload() {
        return payload;
    }
}
