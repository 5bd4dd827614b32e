// Stand-in for the discover and search endpoints of the app's own backend, added to BackendStandIn
// (discover part). The catalogue of series ("diziler") and programs ("programlar") comes from
// stubs/backend/data/discover.json; answers are computed from the request:
//   GET api/app/Discover?type=diziler|programlar&listType=guncel|arsiv&containerType=..&sort=..&skip=..&take=..[&genreId=..]
//       the type's entries of that list, of the genre if one is asked, sorted ("Title asc|desc",
//       "CreatedDate asc|desc") and paged by skip/take -> {"data":{"discover":[...]}}
//   GET api/app/Search?q=..[&containerTypes=SerieContainer,TVShowContainer]
//       entries whose title holds q (case and Turkish letters folded), of the asked container types
//       -> {"data":{"count":n,"promotedItems":[],"items":[...]}}; a blank q finds nothing.
package standins;

import com.google.gson.Gson;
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
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class DiscoverBackend {
    private static final Locale TURKISH = new Locale("tr", "TR");
    private final Gson gson = new Gson();
    private final BackendStandIn backend;
    private final List<JsonObject> catalogue = new ArrayList<>();

    private DiscoverBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        JsonElement all = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("discover.json")), StandardCharsets.UTF_8));
        for (JsonElement entry : all.getAsJsonArray()) {
            catalogue.add(entry.getAsJsonObject());
        }
    }

    /** Adds the discover and search endpoints to a stand-in, reading discover.json beside configuration.json. */
    public static DiscoverBackend install(BackendStandIn backend) throws IOException {
        DiscoverBackend discover = new DiscoverBackend(backend, Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")));
        backend.handle("/api/app/Discover", discover::discover);
        backend.handle("/api/app/Search", discover::search);
        return discover;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String poster(JsonObject entry) {
        return backend.baseUrl() + "images/" + string(entry, "Id") + "_0x0.jpg";
    }

    private void discover(HttpExchange exchange) throws IOException {
        String type = BackendStandIn.query(exchange, "type");
        String listType = BackendStandIn.query(exchange, "listType");
        String genre = BackendStandIn.query(exchange, "genreId");
        String sort = BackendStandIn.query(exchange, "sort");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : catalogue) {
            if (!string(entry, "Category").equals(type) || !string(entry, "ListType").equals(listType)) {
                continue;
            }
            if (genre != null && !genre.isEmpty() && !entry.getAsJsonArray("Genres").contains(JsonParser.parseString('"' + genre + '"'))) {
                continue;
            }
            found.add(entry);
        }
        found.sort(order(sort));
        int skip = Math.max(0, number(BackendStandIn.query(exchange, "skip"), 0));
        int take = Math.max(0, number(BackendStandIn.query(exchange, "take"), found.size()));
        JsonArray page = new JsonArray();
        for (JsonObject entry : found.subList(Math.min(skip, found.size()), Math.min(skip + take, found.size()))) {
            JsonObject file = new JsonObject();
            JsonObject metadata = new JsonObject();
            metadata.addProperty("Section", "vr-poster");
            file.add("Metadata", metadata);
            file.addProperty("Url", poster(entry));
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject item = new JsonObject();
            item.addProperty("Id", string(entry, "Id"));
            item.addProperty("Title", string(entry, "Title"));
            item.addProperty("Url", string(entry, "Url"));
            item.addProperty("ContentType", string(entry, "Category"));
            item.add("Genres", entry.get("Genres"));
            item.add("Files", files);
            page.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("discover", page);
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }

    /** "Title asc" by default; titles compare in Turkish collation, dates as ISO text. */
    private static Comparator<JsonObject> order(String sort) {
        Collator collator = Collator.getInstance(TURKISH);
        Comparator<JsonObject> byTitle = (a, b) -> collator.compare(string(a, "Title"), string(b, "Title"));
        Comparator<JsonObject> byDate = Comparator.comparing(e -> string(e, "CreatedDate"));
        if ("Title desc".equals(sort)) {
            return byTitle.reversed();
        }
        if ("CreatedDate asc".equals(sort)) {
            return byDate;
        }
        if ("CreatedDate desc".equals(sort)) {
            return byDate.reversed();
        }
        return byTitle;
    }

    private static String containerType(JsonObject entry) {
        return "programlar".equals(string(entry, "Category")) ? "TVShowContainer" : "SerieContainer";
    }

    private void search(HttpExchange exchange) throws IOException {
        String q = BackendStandIn.query(exchange, "q");
        String types = BackendStandIn.query(exchange, "containerTypes");
        List<String> wanted = types == null || types.isEmpty() ? null : Arrays.asList(types.split(","));
        JsonArray items = new JsonArray();
        String needle = q == null ? "" : q.trim().toLowerCase(TURKISH);
        for (JsonObject entry : catalogue) {
            if (needle.isEmpty() || !string(entry, "Title").toLowerCase(TURKISH).contains(needle)) {
                continue;
            }
            if (wanted != null && !wanted.contains(containerType(entry))) {
                continue;
            }
            JsonObject metadata = new JsonObject();
            metadata.addProperty("section", "vr-poster");
            JsonObject file = new JsonObject();
            file.addProperty("url", poster(entry));
            file.add("metadata", metadata);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject item = new JsonObject();
            item.addProperty("id", string(entry, "Id"));
            item.addProperty("title", string(entry, "Title"));
            item.addProperty("url", string(entry, "Url"));
            item.addProperty("contentType", containerType(entry));
            item.add("files", files);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("promotedItems", new JsonArray());
        data.add("items", items);
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }
}
