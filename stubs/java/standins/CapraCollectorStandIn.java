package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Capra analytics collector, on loopback. The tracker posts each batch of events
 * as one JSON array to the endpoint it is given; the stand-in keeps every event that has an
 * event_name and a site_id and answers 202, or 400 for anything else.
 */
public final class CapraCollectorStandIn {
    private final HttpServer server;
    private final List<JsonObject> events = new ArrayList<>();

    public CapraCollectorStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/events", this::collect);
        server.start();
    }

    public String endpoint() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/events";
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public void stop() {
        server.stop(0);
    }

    private void collect(HttpExchange exchange) throws IOException {
        JsonArray batch = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                JsonElement element = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                batch = element.isJsonArray() ? element.getAsJsonArray() : null;
            } catch (RuntimeException e) {
                batch = null;
            }
        }
        boolean valid = batch != null;
        if (valid) {
            for (JsonElement event : batch) {
                valid &= event.isJsonObject() && event.getAsJsonObject().has("event_name")
                        && event.getAsJsonObject().has("site_id");
            }
        }
        if (valid) {
            synchronized (this) {
                for (JsonElement event : batch) {
                    events.add(event.getAsJsonObject());
                }
            }
        }
        exchange.sendResponseHeaders(valid ? 202 : 400, -1);
        exchange.close();
    }
}
