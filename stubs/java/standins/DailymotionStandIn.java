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
import java.util.List;

/**
 * Stand-in for the Dailymotion hosts the player SDK calls (geo.dailymotion.com, api.dailymotion.com
 * and the SDK's tracking collector), on loopback. The SDK reaches it through the system properties
 * dailymotion.geo.url, dailymotion.api.url and dailymotion.collector.url.
 * - /player/ID.html: a player page; its script reports apiready through the native bridge (a
 *   WebView that runs scripts needs it; under Robolectric tests call the bridge themselves).
 * - /player/ID?fields=...: the player's configuration, ads controls on.
 * - /collector: keeps every tracking event posted, answers {"status":"ok"}.
 */
public final class DailymotionStandIn {
    private final HttpServer server;
    private final List<JsonObject> trackedEvents = new ArrayList<>();

    public DailymotionStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/player/", this::player);
        server.createContext("/collector", this::collect);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /** The names of the tracking events posted so far, in order. */
    public synchronized List<String> trackedEventNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject event : trackedEvents) {
            names.add(event.has("name") ? event.get("name").getAsString() : null);
        }
        return names;
    }

    public void stop() {
        server.stop(0);
    }

    private void player(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/player/".length());
        if (id.endsWith(".html")) {
            answer(exchange, 200, "text/html", "<html><body><script>"
                    + "window.dmpNativeBridge && window.dmpNativeBridge.triggerEvent('{\"event\":\"apiready\"}');"
                    + "</script></body></html>");
            return;
        }
        JsonObject config = new JsonObject();
        config.addProperty("id", id);
        config.addProperty("enable_ads_controls", true);
        answer(exchange, 200, "application/json", config.toString());
    }

    private void collect(HttpExchange exchange) throws IOException {
        JsonObject payload = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                JsonElement element = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                payload = element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                payload = null;
            }
        }
        if (payload == null || !payload.has("events") || !payload.get("events").isJsonArray()) {
            answer(exchange, 400, "application/json", "{\"status\":\"error\",\"error_code\":400}");
            return;
        }
        JsonArray events = payload.getAsJsonArray("events");
        synchronized (this) {
            for (JsonElement event : events) {
                if (event.isJsonObject()) {
                    trackedEvents.add(event.getAsJsonObject());
                }
            }
        }
        answer(exchange, 200, "application/json", "{\"status\":\"ok\"}");
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
