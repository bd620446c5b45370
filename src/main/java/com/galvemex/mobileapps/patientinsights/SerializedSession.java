/*
 * Pairs a boxed Integer id with a createSessionRequest string, the element type of RatingsStore's
 * pending sessions. For example, an instance built with 3 and the text x prints
 * SerializedSession{id=3,createSessionRequest=x}.
 */
package com.galvemex.mobileapps.patientinsights;

public final class SerializedSession {

    final Integer id;

    final String createSessionRequest;

    public SerializedSession(Integer id,
                             String createSessionRequest) {
        this.id = id;
        this.createSessionRequest = createSessionRequest;
        }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SerializedSession{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(",createSessionRequest=");
        sb.append(this.createSessionRequest);
        sb.append("}");
        return sb.toString();
    }

    public String getCreateSessionRequest() {
        return this.createSessionRequest;
    }

    public Integer getId() {
        return this.id;
    }
}
