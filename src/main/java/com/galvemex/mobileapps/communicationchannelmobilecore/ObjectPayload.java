/*
 * Wraps a byte array and gives it value semantics. equals and hashCode go through Arrays, so two
 * payloads with the same bytes match, while the array itself is stored and returned by reference.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.Arrays;

public final class ObjectPayload {
    final byte[] content;

    public ObjectPayload(
            byte[] content) {
        this.content = content;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ObjectPayload)) {
            return false;
        }
        ObjectPayload other = (ObjectPayload) o;
        return Arrays.equals(this.content, other.content);
    }

    @Override public int hashCode() {
        int h = 17;
        h = h * 31 + Arrays.hashCode(this.content);
        return h;
    }

    @Override public String toString() {
        // Concatenation shows the array's identity, not its bytes.
        return "ObjectPayload{" +
                "content=" + this.content +
                "}";
    }

    public byte[] getContent() {
        return content;
    }
}
