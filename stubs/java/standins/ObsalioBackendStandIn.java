/*
 * Runs an HTTP server on the loopback address that keeps POSTed events and push-permission
 * settings in memory and answers in JSON. Only event entries that are objects with a code field
 * are kept, and the reply reports the running total. A permission is stored under its type, which
 * defaults to 0, so a later call for that type replaces the earlier value.
 */
package standins;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the push and in-app SDK's backend (the vendor's servers can't be had here). Listens
 * on loopback; the SDK reaches it through its base_url setting. It keeps the events fired through
 * /event/fire and the push permission set through /user/setPushPermission, per permission type,
 * and answers each request with what it now holds.
 */
public final class ObsalioBackendStandIn {
    private final HttpServer server;
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<Integer, Boolean> pushPermissions = new HashMap<>();

    public ObsalioBackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/event/fire", this::fireEvents);
        server.createContext("/user/setPushPermission", this::setPushPermission);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized Boolean pushAllowed(int type) {
        return pushPermissions.get(type);
    }

    public void stop() {
        server.stop(0);
    }

    private void fireEvents(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        if (request == null || !request.has("events") || !request.get("events").isJsonArray()) {
            answer(exchange, 400, "{\"error\":\"events missing\"}");
            return;
        }
        JsonArray fired = request.getAsJsonArray("events");
        int count;
        synchronized (this) {
            for (JsonElement event : fired) {
                if (event.isJsonObject() && event.getAsJsonObject().has("code")) {
                    events.add(event.getAsJsonObject());
                }
            }
            count = events.size();
        }
        answer(exchange, 200, "{\"success\":true,\"stored\":" + count + "}");
    }

    private void setPushPermission(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        if (request == null || !request.has("allowed")) {
            answer(exchange, 400, "{\"error\":\"allowed missing\"}");
            return;
        }
        int type = request.has("type") ? request.get("type").getAsInt() : 0;
        boolean allowed = request.get("allowed").getAsBoolean();
        synchronized (this) {
            pushPermissions.put(type, allowed);
        }
        answer(exchange, 200, "{\"success\":true,\"type\":" + type + ",\"allowed\":" + allowed + "}");
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            return null;
        }
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement element = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
