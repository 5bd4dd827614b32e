// Stand-in for the data source endpoint of the app's backend ({base}api/app/datasource/{id}?skip=&top=&order=),
// installed on a BackendStandIn. The data sources are the ones the pages of the pages.json files carry (home/, shorts/)
// (SuperContent -> Template -> Regions -> Controls -> DataSource, keyed by its Id) and the ones no page carries, in a
// datasources.json beside them (shorts/: "recommended", the shorts player's end-of-series sheet). A request gets the contents
// from skip on, at most top of them, as {"data":{"DataSourceContent":{"Contents":[...]}}}; an unknown id is 404.
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class DataSourceEndpoints {
    public static final String PREFIX = "/api/app/datasource/";

    private final Map<String, JsonArray> contents = new HashMap<>();

    public DataSourceEndpoints(Path... data) throws IOException {
        for (Path dir : data) {
            JsonObject pages = JsonParser.parseString(
                    new String(Files.readAllBytes(dir.resolve("pages.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            collect(pages);
            Path sources = dir.resolve("datasources.json");
            if (Files.exists(sources)) {
                collect(JsonParser.parseString(new String(Files.readAllBytes(sources), StandardCharsets.UTF_8)));
            }
        }
    }

    public DataSourceEndpoints install(BackendStandIn backend) {
        backend.handle(PREFIX, this::handle);
        return this;
    }

    /** Every object with a DataSource member, at any depth, adds that source's contents. */
    private void collect(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collect(item);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement source = object.get("DataSource");
            if (source != null && source.isJsonObject() && source.getAsJsonObject().has("Id")) {
                JsonObject s = source.getAsJsonObject();
                contents.put(s.get("Id").getAsString(),
                        s.has("Contents") ? s.getAsJsonArray("Contents") : new JsonArray());
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                collect(entry.getValue());
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(PREFIX.length());
        JsonArray all = contents.get(id);
        if (all == null) {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        int skip = query(exchange, "skip", 0);
        int top = query(exchange, "top", all.size());
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < all.size() && page.size() < top; i++) {
            page.add(all.get(i));
        }
        JsonObject inner = new JsonObject();
        inner.add("Contents", page);
        JsonObject data = new JsonObject();
        data.add("DataSourceContent", inner);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        BackendStandIn.send(exchange, 200, answer.toString());
    }

    private static int query(HttpExchange exchange, String name, int fallback) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return fallback;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return Integer.parseInt(pair.substring(eq + 1));
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }
}
