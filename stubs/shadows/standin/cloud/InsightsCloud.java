/*
 * Stand-in for the insights cloud: the patient insights web services behind the endpoints that the
 * native core OptimaCommonPackage's web configurators name (not in the tree; no server here). The
 * app calls them from PatientInsightsServiceImpl (insight features), CoachMessagesServiceImpl
 * (coach prompt history, user settings), FxService (user actions on coach messages, notification
 * registration) and FxResponseService (response contents, messaging token); the stand-in core's
 * patient rating service calls it to activate, deactivate and hand in ratings. A small HTTP server
 * on the JDK's com.sun.net.httpserver at 127.0.0.1 on a port the system picks, serving only those
 * calls, for the one patient of a run: it keeps what the app posts and serves that back, and what
 * the run hands it (coach messages, Fx response contents). A request without an Authorization
 * header is refused. Test class path only.
 */
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class InsightsCloud implements AutoCloseable {
    private final HttpServer server;

    /** Insight feature code ("ratings", "coach", "successCheck") -> "Enabled" or "Disabled", as posted. */
    private final Map<String, String> features = new LinkedHashMap<>();
    /** The user's settings as last posted; a user who posted none has push messages off. */
    private JsonObject userSettings = new JsonObject();
    /** Coach prompt history by id, in the order handed in. */
    private final Map<String, JsonObject> coachMessages = new LinkedHashMap<>();
    private final List<String> unseenCoachMessages = new ArrayList<>();
    private final List<JsonObject> coachActions = new ArrayList<>();
    /** Fx response contents by response id, as handed in. */
    private final Map<String, JsonObject> fxResponses = new LinkedHashMap<>();
    private final List<JsonObject> notificationRegistrations = new ArrayList<>();
    /** Activated fittings: fitting identifier hash -> the end user made for it (endUserId, clientSecret). */
    private final Map<String, JsonObject> activations = new LinkedHashMap<>();
    private final List<JsonObject> ratings = new ArrayList<>();

    private InsightsCloud(HttpServer server) {
        this.server = server;
    }

    /** Starts the cloud on 127.0.0.1 on a free port. */
    public static InsightsCloud start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        InsightsCloud cloud = new InsightsCloud(server);
        server.createContext("/", cloud::handle);
        server.start();
        return cloud;
    }

    /** The base address of every endpoint, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // What a run hands the cloud.

    /**
     * Hands the patient a coach message (a prompt response of the given type, e.g.
     * "NavigationPromptResponse" with action value "Tips"); it is unread and unseen. Returns its id.
     */
    public synchronized String handCoachMessage(String responseType, String title, String body, String actionValue) {
        JsonObject message = new JsonObject();
        String id = UUID.randomUUID().toString();
        message.addProperty("id", id);
        message.addProperty("responseId", UUID.randomUUID().toString());
        message.addProperty("responseType", responseType);
        message.addProperty("timestamp", Instant.now().toString());
        message.addProperty("contentTitle", title);
        message.addProperty("contentBody", body);
        message.addProperty("mediaUri", "");
        message.addProperty("mediaType", "");
        message.addProperty("actionValue", actionValue);
        message.addProperty("status", "Unread");
        coachMessages.put(id, message);
        unseenCoachMessages.add(id);
        return id;
    }

    /** Hands the cloud the content of an Fx response (a JSON object), served under its response id. */
    public synchronized void handFxResponse(String responseId, String contentJson) {
        fxResponses.put(responseId, JsonParser.parseString(contentJson).getAsJsonObject());
    }

    // What the app posted.

    /** The insight features as the app switched them: code -> "Enabled" or "Disabled". */
    public synchronized Map<String, String> features() {
        return new LinkedHashMap<>(features);
    }

    /** The status ("Unread", "Read") of a coach message, or null once deleted. */
    public synchronized String coachMessageStatus(String id) {
        JsonObject message = coachMessages.get(id);
        return message == null ? null : message.get("status").getAsString();
    }

    /** The ratings handed in by activated end users, as JSON, oldest first. */
    public synchronized List<String> ratings() {
        List<String> result = new ArrayList<>();
        for (JsonObject rating : ratings) result.add(rating.toString());
        return result;
    }

    /** The end user ids of the activated fittings. */
    public synchronized List<String> activatedEndUsers() {
        List<String> result = new ArrayList<>();
        for (JsonObject endUser : activations.values()) result.add(endUser.get("endUserId").getAsString());
        return result;
    }

    // The web service.

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || authorization.isEmpty()) {
                answer(exchange, 401, null);
                return;
            }
            String body = read(exchange.getRequestBody());
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Reply reply;
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), path, body);
            }
            answer(exchange, reply.status, reply.body);
        } catch (RuntimeException malformedRequest) {
            // a body that is not the JSON the call takes, or lacks a field it needs
            answer(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, String[] path, String body) {
        String route = method + " " + String.join("/", path);
        // patient/feature, patient/feature/{code}/{status}
        if (route.equals("GET patient/feature")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> feature : features.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("code", feature.getKey());
                item.addProperty("status", feature.getValue());
                list.add(item);
            }
            return Reply.json(list);
        }
        if (method.equals("POST") && path.length == 4 && path[0].equals("patient") && path[1].equals("feature")) {
            if (!path[3].equals("Enabled") && !path[3].equals("Disabled")) return Reply.status(400);
            features.put(path[2], path[3]);
            return Reply.status(200);
        }
        // patient/activation, patient/deactivation, patient/rating: the core's patient rating calls
        if (route.equals("POST patient/activation")) {
            String fitting = object(body).get("fittingIdentifierHash").getAsString();
            if (fitting.isEmpty()) return Reply.status(400);
            JsonObject endUser = activations.get(fitting);
            if (endUser == null) {
                endUser = new JsonObject();
                endUser.addProperty("endUserId", UUID.randomUUID().toString());
                endUser.addProperty("clientSecret", UUID.randomUUID().toString());
                activations.put(fitting, endUser);
            }
            return Reply.json(endUser);
        }
        if (route.equals("POST patient/deactivation")) {
            String fitting = fittingOf(object(body).get("endUserId").getAsString());
            if (fitting == null) return Reply.status(404);
            activations.remove(fitting);
            return Reply.status(200);
        }
        if (route.equals("POST patient/rating")) {
            JsonObject rating = object(body);
            if (fittingOf(rating.get("endUserId").getAsString()) == null) return Reply.status(403);
            ratings.add(rating);
            return Reply.status(200);
        }
        // prompthistory, prompthistory/status, prompthistory/status/seen, prompthistory/{id}[/status/read]
        if (route.equals("GET prompthistory")) {
            JsonArray list = new JsonArray();
            for (JsonObject message : coachMessages.values()) list.add(message);
            return Reply.json(list);
        }
        if (route.equals("GET prompthistory/status")) {
            JsonObject status = new JsonObject();
            status.addProperty("areAnyUnseen", !unseenCoachMessages.isEmpty());
            return Reply.json(status);
        }
        if (route.equals("POST prompthistory/status/seen")) {
            unseenCoachMessages.clear();
            return Reply.status(200);
        }
        if (path[0].equals("prompthistory") && path.length >= 2) {
            JsonObject message = coachMessages.get(path[1]);
            if (message == null) return Reply.status(404);
            if (method.equals("POST") && path.length == 4 && path[2].equals("status") && path[3].equals("read")) {
                message.addProperty("status", "Read");
                return Reply.status(200);
            }
            if (method.equals("DELETE") && path.length == 2) {
                coachMessages.remove(path[1]);
                unseenCoachMessages.remove(path[1]);
                return Reply.status(200);
            }
        }
        // user/settings
        if (route.equals("GET user/settings")) {
            JsonObject settings = userSettings.deepCopy();
            if (!settings.has("pushEnabled")) settings.addProperty("pushEnabled", false);
            return Reply.json(settings);
        }
        if (route.equals("POST user/settings")) {
            for (Map.Entry<String, JsonElement> setting : object(body).entrySet()) {
                userSettings.add(setting.getKey(), setting.getValue());
            }
            return Reply.status(200);
        }
        // response/{id}/action, response/{id}/content
        if (path[0].equals("response") && path.length == 3) {
            if (method.equals("POST") && path[2].equals("action")) {
                JsonObject action = object(body);
                action.addProperty("responseId", path[1]);
                coachActions.add(action);
                return Reply.status(200);
            }
            if (method.equals("GET") && path[2].equals("content")) {
                JsonObject content = fxResponses.get(path[1]);
                return content == null ? Reply.status(404) : Reply.json(content);
            }
        }
        // notification/token (FxResponseService), device/notifications/register (FxService)
        if (route.equals("POST notification/token") || route.equals("POST device/notifications/register")) {
            JsonObject registration = object(body);
            if (!registration.has("Token")) return Reply.status(400);
            notificationRegistrations.add(registration);
            return Reply.status(200);
        }
        return Reply.status(404);
    }

    private String fittingOf(String endUserId) {
        for (Map.Entry<String, JsonObject> activation : activations.entrySet()) {
            if (activation.getValue().get("endUserId").getAsString().equals(endUserId)) return activation.getKey();
        }
        return null;
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String read(InputStream stream) throws IOException {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Reply {
        final int status;
        final String body;

        private Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Reply status(int status) {
            return new Reply(status, null);
        }

        static Reply json(JsonElement body) {
            return new Reply(200, body.toString());
        }
    }
}
