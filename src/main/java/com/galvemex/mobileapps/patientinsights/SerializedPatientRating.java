/*
 * Pairs a boxed Integer id with a saveRequest string; it is the element type that RatingsStore
 * stores, lists as pending and removes. Because id is an Integer it may be null, and toString then
 * prints id=null.
 */
package com.galvemex.mobileapps.patientinsights;

public final class SerializedPatientRating {

    final Integer id;

    final String saveRequest;

    public SerializedPatientRating(Integer id,
                                   String saveRequest) {
        this.id = id;
        this.saveRequest = saveRequest;
        }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SerializedPatientRating{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(",saveRequest=");
        sb.append(this.saveRequest);
        sb.append("}");
        return sb.toString();
    }

    public Integer getId() {
        return this.id;
    }

    public String getSaveRequest() {
        return this.saveRequest;
    }
}
