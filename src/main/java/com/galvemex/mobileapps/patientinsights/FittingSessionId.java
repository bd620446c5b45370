/*
 * Pairs an int id with a sessionId string in final fields. equals, hashCode and toString all use
 * both, so two objects are equal only when the ids match and the strings are equal or both null.
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * A fitting session: its row id and session id.
 */
public final class FittingSessionId {

    /*package*/ final int id;

    /*package*/ final String sessionId;

    public FittingSessionId(
            int id,
            String sessionId) {
        this.id = id;
        this.sessionId = sessionId;
    }

    public int getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FittingSessionId)) {
            return false;
        }
        FittingSessionId other = (FittingSessionId) obj;
        return this.id == other.id
                && java.util.Objects.equals(this.sessionId, other.sessionId);
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        // Example: id 1 with a null sessionId gives 31*17+1 = 528, then 31*528+0 = 16368.
        _hash = 31 * _hash + id;
        _hash = 31 * _hash + (sessionId == null ? 0 : sessionId.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "FittingSessionId{" +
                "id=" + id +
                ",sessionId=" + sessionId +
                "}";
    }
}
