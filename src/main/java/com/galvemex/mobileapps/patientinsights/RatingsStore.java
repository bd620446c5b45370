/*
 * Abstract persistence contract for the patient-rating feature, paired with RatingsDatabaseStore
 * in ProjectConfigurator. It keeps single values (activation status, privacy-policy flag, end-user
 * id, client secret, rendezvous id), a modification date per Side, and four pending collections
 * (sessions, read sessions, applied sessions, ratings), each with store, retrieve, remove-one and
 * clear methods, plus registration of PendingPatientRatingCountObserver instances.
 */
package com.galvemex.mobileapps.patientinsights;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.ArrayList;
import java.util.Date;

public abstract class RatingsStore {
    public abstract boolean storeActivationStatus(boolean status);

    /**
     * Returns a boxed Boolean, so an implementation may return null as well as true or false;
     * assigning the result to a primitive boolean throws NullPointerException when it is null.
     */
    public abstract Boolean retrieveActivationStatus();

    public abstract boolean storePrivacyPolicyIsShown();

    public abstract Boolean retrieveIsPrivacyPolicyShown();

    public abstract boolean storeEndUserId(String end_user_id);

    public abstract String retrieveEndUserId();

    public abstract boolean removeEndUserId();

    public abstract boolean storeClientSecret(String client_secret);

    public abstract String retrieveClientSecret();

    public abstract boolean removeClientSecret();

    public abstract boolean storeRendezvousId(String rendezvous_id);

    public abstract String retrieveRendezvousId();

    public abstract boolean removeRendezvousId();

    /**
     * Keyed by Side, so each side holds its own date; store, retrieve and remove act on the same
     * entry only when given the same Side.
     */
    public abstract boolean storeModificationDate(Side side, Date date);

    public abstract Date retrieveModificationDate(Side side);

    public abstract boolean removeModificationDate(Side side);

    public abstract boolean storeSession(SerializedSession session);

    public abstract ArrayList<SerializedSession> retrievePendingSessions();

    public abstract boolean removePendingSession(SerializedSession session);

    public abstract boolean clearPendingSessions();

    public abstract boolean storeReadSession(FittingSessionId session_id);

    public abstract ArrayList<FittingSessionId> retrievePendingReadSessions();

    public abstract boolean removePendingReadSession(FittingSessionId session_id);

    public abstract boolean clearPendingReadSessions();

    public abstract boolean storeAppliedSession(FittingSessionId session_id);

    public abstract ArrayList<FittingSessionId> retrievePendingAppliedSessions();

    public abstract boolean removePendingAppliedSession(FittingSessionId session_id);

    public abstract boolean clearPendingAppliedSessions();

    public abstract boolean storeRating(SerializedPatientRating rating);

    public abstract ArrayList<SerializedPatientRating> retrievePendingRatings();

    public abstract boolean removePendingRating(SerializedPatientRating rating);

    public abstract boolean clearPendingRatings();

    /**
     * Takes the same observer type whose nested CppProxy forwards receive to native code, so a
     * native-backed observer can be registered here as well as a Java subclass.
     */
    public abstract void registerPatientRatingsObserver(PendingPatientRatingCountObserver observer);

    public abstract void unregisterPatientRatingsObserver(PendingPatientRatingCountObserver observer);
}
