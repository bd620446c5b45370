/*
 * Immutable record of one fitting session: an id, its state and type, a title, comments, and two
 * dates kept as strings without parsing. The fields are final and package-private, so code in this
 * package can read them directly while other code goes through the getters.
 */
package com.galvemex.mobileapps.userinterface.requiredinterface;

public final class FittingSession {
    final String id;
    final FittingSessionState state;
    final FittingSessionType sessionType;
    final String title;
    final String comments;
    final String appliedDate;
    final String createdDate;

    /**
     * Stores every argument as given; nothing is checked for null or format.
     */
    public FittingSession(
            String id,
            FittingSessionState state,
            FittingSessionType sessionType,
            String title,
            String comments,
            String appliedDate,
            String createdDate) {
        this.id = id;
        this.state = state;
        this.sessionType = sessionType;
        this.title = title;
        this.comments = comments;
        this.appliedDate = appliedDate;
        this.createdDate = createdDate;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order; a null field appears as the text null.
        return "FittingSession{" +
                "id=" + id + "," +
                "state=" + state + "," +
                "sessionType=" + sessionType + "," +
                "title=" + title + "," +
                "comments=" + comments + "," +
                "appliedDate=" + appliedDate + "," +
                "createdDate=" + createdDate +
                "}";
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public String getComments() {
        return comments;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public FittingSessionType getSessionType() {
        return sessionType;
    }

    public FittingSessionState getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
