// Stand-in for the home part of the app's own backend, added to a BackendStandIn: the graph "filter" endpoint
// (GET api/app/filter?query=...&url=...) answers the page the request's url names from
// stubs/backend/data/home/pages.json (the home screen shelves "/ana-sayfa", the top menu entries' pages "/diziler" and
// "/programlar", the app menu "/app-menu", the Applications tab "/applications", the profile list); other pages are
// other parts'. The data sources those pages carry are served paged by DataSourceEndpoints
// (api/app/datasource/{id}?skip=&top=) for the master pages. The user-list shelves' data sources (IxName
// continue-watching, watch-later, my-followings) carry the lists LibraryBackend holds (remaining, saved, follows) for
// the user of the request's Authorization bearer token (AccountBackend's); a guest's are empty.
// query=App/DynamicFilter (a list the series and shorts parts, asked first, do not hold) answers
// {"data":{"widgetData":[...]}}: the items of dynamic-filters.json of the asked type (under the asked show url when one
// is given), newest first (order=ASC: oldest first), from skip on, at most top.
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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class HomeBackend {
    /** The user-list shelves' data sources (IxName) with the list of LibraryBackend each carries. */
    private static final Map<String, String> USER_LISTS =
            Map.of("continue-watching", "remaining", "watch-later", "saved", "my-followings", "follows");

    private final BackendStandIn backend;
    private final JsonObject pages;
    private final JsonArray dynamicFilters;

    private HomeBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        pages = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("pages.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        dynamicFilters = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("dynamic-filters.json")), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** Adds the home endpoints to a stand-in, reading stubs/backend/data/home. */
    public static HomeBackend install(BackendStandIn backend) throws IOException {
        Path data = Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")).resolve("home");
        HomeBackend home = new HomeBackend(backend, data);
        backend.filter(home::filter);
        return home;
    }

    /** Takes a page out of what the server answers from now on (asked for afterwards it is 404). */
    public void removePage(String url) {
        pages.remove(url);
    }

    /** A page as the server answers it (a part may add its controls to it). */
    public JsonObject page(String url) {
        return pages.getAsJsonObject(url);
    }

    private boolean filter(HttpExchange exchange) throws IOException {
        String url = BackendStandIn.query(exchange, "url");
        if ("App/DynamicFilter".equals(BackendStandIn.query(exchange, "query"))) {
            return dynamicFilter(exchange, url);
        }
        JsonElement page = url == null ? null : pages.get(url);
        if (page == null) {
            return false;
        }
        JsonObject body = new JsonObject();
        body.add("data", withUserLists(page.getAsJsonObject(), exchange));
        BackendStandIn.send(exchange, 200, body.toString().replace("{base}", backend.baseUrl()));
        return true;
    }

    /** The page with its user-list shelves filled with the lists of the request's signed-in user (a guest's stay empty). */
    private JsonObject withUserLists(JsonObject page, HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String user = header == null || !header.startsWith("Bearer ") ? null : backend.account.tokens.get(header.substring(7));
        if (user == null) {
            return page;
        }
        JsonObject filled = page.deepCopy();
        for (JsonElement region : filled.getAsJsonObject("SuperContent").getAsJsonObject("Template").getAsJsonArray("Regions")) {
            for (JsonElement control : region.getAsJsonObject().getAsJsonArray("Controls")) {
                // A part's data source may have no IxName (the news entries NewsBackend adds to the profile list).
                JsonObject source = control.getAsJsonObject().getAsJsonObject("DataSource");
                JsonElement name = source == null ? null : source.get("IxName");
                String list = name == null ? null : USER_LISTS.get(name.getAsString());
                if (list != null) {
                    source.add("Contents", backend.library.shelf(user, list));
                }
            }
        }
        return filled;
    }

    private boolean dynamicFilter(HttpExchange exchange, String url) throws IOException {
        String type = BackendStandIn.query(exchange, "type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : dynamicFilters) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("Type").getAsString().equals(type)
                    && (url == null || url.isEmpty() || o.get("Url").getAsString().startsWith(url + "/"))) {
                items.add(o);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(o -> o.get("StartDate").getAsString());
        items.sort("ASC".equalsIgnoreCase(BackendStandIn.query(exchange, "order")) ? byDate : byDate.reversed());
        int skip = number(BackendStandIn.query(exchange, "skip"), 0);
        int top = number(BackendStandIn.query(exchange, "top"), items.size());
        JsonArray widgets = new JsonArray();
        for (int i = Math.max(skip, 0); i < items.size() && widgets.size() < top; i++) {
            widgets.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("widgetData", widgets);
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, body.toString());
        return true;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
