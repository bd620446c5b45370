/*
 * Stand-in for the native library OptimaCommonPackage: its PatientRatingService, as the core does
 * the work, plainly. Activating hands the fitting identifier hash to the insights cloud of the web
 * endpoint setting (StandInWeb; POST <patient rating endpoint>/patient/activation) and keeps the end
 * user it answers (end user id, client secret, activation status) in the project's RatingsStore;
 * deactivating tells the cloud (/patient/deactivation) and forgets them. A rating is serialized,
 * kept as pending in the RatingsStore and delivered to the cloud (/patient/rating); delivered ones
 * leave the store. Ratings can be submitted while activated and enabled (setIsEnabledAsync, kept in
 * the project's KeyValueStore). Calls go through the project's HttpClient on the core's own thread;
 * receivers and observers are called on the project's Dispatcher. Observers get the state in the
 * order the app's observers read it (enabled, activated, pending ratings, can submit a rating, can
 * submit an activation code, can deactivate, end user id, client secret). Activation codes (the
 * manual activation) stay unanswered as before. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.patientinsights.ActivationCodeReceiver;
import com.galvemex.mobileapps.patientinsights.DeactivateReceiver;
import com.galvemex.mobileapps.patientinsights.PatientRating;
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult;
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus;
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationResult;
import com.galvemex.mobileapps.patientinsights.PatientRatingDeactivationStatus;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver;
import com.galvemex.mobileapps.patientinsights.RatingsStore;
import com.galvemex.mobileapps.patientinsights.SerializedPatientRating;
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver;
import com.galvemex.mobileapps.platformabstraction.HttpClient;
import com.galvemex.mobileapps.platformabstraction.HttpHeader;
import com.galvemex.mobileapps.platformabstraction.HttpRequestType;
import com.galvemex.mobileapps.platformabstraction.HttpResponse;
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode;
import com.galvemex.mobileapps.platformabstraction.Url;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class InMemoryPatientRatingService extends PatientRatingService {
    private static final String ENABLED_KEY = "StandIn.PatientRating.Enabled";
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create();

    private final StandInCore core;
    /** The core's own thread (one at a time, ended when idle) for the web and the store. */
    private final Executor work = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
        Thread thread = new Thread(runnable, "StandInCore-PatientRating");
        thread.setDaemon(true);
        return thread;
    });
    private RatingsStore ratingsStore;
    private HttpClient httpClient;

    InMemoryPatientRatingService(StandInCore core) {
        this.core = core;
    }

    /**
     * Taken once on the caller's thread, as a native core keeps them: the container is not made for
     * many threads. Null while the app cannot open its store (its encrypted preferences need the
     * device's key store): the core then keeps nothing and is not activated.
     */
    private synchronized RatingsStore ratingsStore() {
        if (ratingsStore == null) {
            try {
                ratingsStore = core.nativeTypeProvider.getRatingsStore();
            } catch (Exception storeCannotBeOpened) {
                return null;
            }
        }
        return ratingsStore;
    }

    private synchronized HttpClient httpClient() {
        if (httpClient == null) httpClient = core.nativeTypeProvider.getHttpClient();
        return httpClient;
    }

    @Override
    public void submitPatientRatingAsync(final PatientRating rating) {
        final RatingsStore store = ratingsStore();
        final HttpClient http = httpClient();
        work.execute(() -> {
            if (!isActivated(store) || !isEnabled()) return;
            JsonObject request = GSON.toJsonTree(rating).getAsJsonObject();
            request.addProperty("endUserId", store.retrieveEndUserId());
            store.storeRating(new SerializedPatientRating(nextRatingId(store), request.toString()));
            deliverPendingRatings(store, http);
            notifyObservers(store);
        });
    }

    private static int nextRatingId(RatingsStore store) {
        int id = 0;
        for (SerializedPatientRating pending : pending(store)) id = Math.max(id, pending.getId());
        return id + 1;
    }

    private static List<SerializedPatientRating> pending(RatingsStore store) {
        List<SerializedPatientRating> pending = store == null ? null : store.retrievePendingRatings();
        return pending == null ? new ArrayList<>() : pending;
    }

    /** Hands the pending ratings to the cloud; those it takes leave the store, the others wait for the next rating. */
    private void deliverPendingRatings(RatingsStore store, HttpClient http) {
        for (SerializedPatientRating rating : pending(store)) {
            if (post(http, "/patient/rating", rating.getSaveRequest()).getStatus() == HttpStatusCode.OK) {
                store.removePendingRating(rating);
            }
        }
    }

    @Override
    public void getActivationCodeAsync(final String deviceName, final ActivationCodeReceiver receiver) {
        core.set(this, "getActivationCodeAsync", deviceName); core.answerEmpty(receiver);
    }

    @Override
    public void submitActivationCodeAsync(final String activationCode, final int notificationId, final SubmitActivationCodeReceiver receiver) {
        core.set(this, "submitActivationCodeAsync", activationCode, notificationId); core.answerEmpty(receiver);
    }

    @Override
    public void activateAutomaticallyAsync(final String fittingIdentifierHash, final int utcSecondOffset, final SubmitActivationCodeReceiver receiver) {
        final RatingsStore store = ratingsStore();
        final HttpClient http = httpClient();
        work.execute(() -> {
            final PatientRatingActivationResult result = activate(store, http, fittingIdentifierHash, utcSecondOffset);
            core.post(() -> receiver.receive(result));
            notifyObservers(store);
        });
    }

    private PatientRatingActivationResult activate(RatingsStore store, HttpClient http, String fittingIdentifierHash, int utcSecondOffset) {
        JsonObject request = new JsonObject();
        request.addProperty("fittingIdentifierHash", fittingIdentifierHash);
        request.addProperty("utcSecondOffset", utcSecondOffset);
        HttpResponse response = post(http, "/patient/activation", request.toString());
        PatientRatingActivationStatus failure = activationFailure(response);
        if (failure != null) return new PatientRatingActivationResult(failure, response.getResponseMessage());
        String endUserId;
        String clientSecret;
        try {
            JsonObject endUser = JsonParser.parseString(response.getResponseData()).getAsJsonObject();
            endUserId = endUser.get("endUserId").getAsString();
            clientSecret = endUser.get("clientSecret").getAsString();
        } catch (RuntimeException e) {
            return new PatientRatingActivationResult(PatientRatingActivationStatus.INVALID_DATA, e.getMessage());
        }
        boolean stored = store != null && store.storeEndUserId(endUserId) && store.storeClientSecret(clientSecret)
                && store.storeActivationStatus(true);
        return stored ? new PatientRatingActivationResult(PatientRatingActivationStatus.SUCCESS, null)
                : new PatientRatingActivationResult(PatientRatingActivationStatus.DATABASE_ERROR, "The activation could not be stored");
    }

    private static PatientRatingActivationStatus activationFailure(HttpResponse response) {
        switch (response.getStatus()) {
            case OK: return null;
            case UNSPECIFIED: return PatientRatingActivationStatus.NETWORK_NOT_AVAILABLE;
            case NOT_FOUND: return PatientRatingActivationStatus.ACTIVATION_ERROR;
            case FORBIDDEN: return PatientRatingActivationStatus.FEATURE_NOT_ENABLED;
            default: return PatientRatingActivationStatus.HTTP_ERROR;
        }
    }

    @Override
    public void deactivateAsync(final DeactivateReceiver receiver) {
        final RatingsStore store = ratingsStore();
        final HttpClient http = httpClient();
        work.execute(() -> {
            final PatientRatingDeactivationResult result = deactivate(store, http);
            core.post(() -> receiver.receive(result));
            notifyObservers(store);
        });
    }

    private PatientRatingDeactivationResult deactivate(RatingsStore store, HttpClient http) {
        if (!isActivated(store)) {
            return new PatientRatingDeactivationResult(PatientRatingDeactivationStatus.DEACTIVATION_ERROR, "Not activated");
        }
        JsonObject request = new JsonObject();
        request.addProperty("endUserId", store.retrieveEndUserId());
        HttpResponse response = post(http, "/patient/deactivation", request.toString());
        switch (response.getStatus()) {
            case OK: break;
            case UNSPECIFIED: return new PatientRatingDeactivationResult(PatientRatingDeactivationStatus.NETWORK_NOT_AVAILABLE, response.getResponseMessage());
            case NOT_FOUND: return new PatientRatingDeactivationResult(PatientRatingDeactivationStatus.DEACTIVATION_ERROR, response.getResponseMessage());
            default: return new PatientRatingDeactivationResult(PatientRatingDeactivationStatus.HTTP_ERROR, response.getResponseMessage());
        }
        boolean stored = store.storeActivationStatus(false);
        store.removeEndUserId();
        store.removeClientSecret();
        store.clearPendingRatings();
        return stored ? new PatientRatingDeactivationResult(PatientRatingDeactivationStatus.SUCCESS, null)
                : new PatientRatingDeactivationResult(PatientRatingDeactivationStatus.DATABASE_ERROR, "The deactivation could not be stored");
    }

    @Override
    public void setIsEnabledAsync(final boolean isEnabled) {
        final RatingsStore store = ratingsStore();
        core.storeBool(ENABLED_KEY, isEnabled);
        work.execute(() -> notifyObservers(store));
    }

    private boolean isEnabled() {
        return core.retrieveBool(ENABLED_KEY, true);
    }

    private static boolean isActivated(RatingsStore store) {
        return store != null && Boolean.TRUE.equals(store.retrieveActivationStatus());
    }

    /** POSTs a JSON body to the cloud with the core's sign-in token; no web service set answers as no network. */
    private HttpResponse post(HttpClient http, String path, String body) {
        String endpoint = StandInWeb.endpoint();
        String token = StandInWeb.token(core);
        if (endpoint.isEmpty() || token == null) {
            return new HttpResponse(HttpStatusCode.UNSPECIFIED, "No web service", "");
        }
        ArrayList<HttpHeader> headers = new ArrayList<>();
        headers.add(new HttpHeader("Content-Type", "application/json"));
        headers.add(new HttpHeader("Authorization", token));
        return http.executeRequest(HttpRequestType.POST, new Url(endpoint + path), headers, body);
    }

    @Override
    public void registerObserverAsync(final PatientRatingServiceObserver observer) {
        core.register(this, "ObserverAsync", observer);
        final RatingsStore store = ratingsStore();
        work.execute(() -> notify(observer, store));
    }

    @Override
    public void unregisterObserverAsync(final PatientRatingServiceObserver observer) {
        core.unregister(this, "ObserverAsync", observer);
    }

    private void notifyObservers(RatingsStore store) {
        for (PatientRatingServiceObserver observer : core.<PatientRatingServiceObserver>observers(this, "ObserverAsync")) {
            notify(observer, store);
        }
    }

    /** Reads the state on the core's thread and hands it to the observer on the dispatcher. */
    private void notify(final PatientRatingServiceObserver observer, RatingsStore store) {
        final boolean enabled = isEnabled();
        final boolean activated = isActivated(store);
        final int pendingRatings = pending(store).size();
        final String endUserId = activated ? store.retrieveEndUserId() : null;
        final String clientSecret = activated ? store.retrieveClientSecret() : null;
        core.post(() -> observer.onStateChanged(enabled, activated, pendingRatings, activated && enabled,
                !activated, activated, endUserId, clientSecret));
    }
}
