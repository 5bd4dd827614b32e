// Stand-in for the series and content-detail part of the app's own backend, added to a BackendStandIn
// (series part). It answers the graph "filter" endpoint (GET api/app/filter?query=...) for:
//   query=App/PlayerPage&url=<path>   the page of a series/documentary from stubs/backend/data/series/pages.json
//       -> {"data":{"seriesDetail":{...}}}; an unknown path is 404. Every url= here may also be a page's Id
//       (a Discover series card opens its page by the item's id): it stands for that page's path.
//   query=App/DynamicFilter&url=<path>&type=EPISODES|TRAILERS|...&order=<field asc|desc>&seasonNumber=&skip=&top=
//       the clips of that series of the asked kind (and season, when seasonNumber is above 0) from
//       stubs/backend/data/series/clips.json (a series it holds), sorted by the
//       order's field (CreatedDate/StartDate by StartDate, IxName/Title by title) and paged
//       -> {"data":{"widgetData":[...]}}
//   other pages and queries are other parts'
//   GET api/app/almedor?url=<path>   the contents the page of that path lists apart (its detail lists leave them out)
//       from stubs/backend/data/series/almedor.json -> {"data":[{"id":..,"url":..}]}; an unknown path lists none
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

public final class SeriesBackend {
    private final JsonObject pages;
    private final JsonObject clips;
    private final JsonObject almedor;

    private SeriesBackend(Path data) throws IOException {
        pages = read(data.resolve("pages.json"));
        clips = read(data.resolve("clips.json"));
        almedor = read(data.resolve("almedor.json"));
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Adds the series endpoints to a stand-in, reading stubs/backend/data/series. */
    public static SeriesBackend install(BackendStandIn backend) throws IOException {
        Path data = Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")).resolve("series");
        SeriesBackend series = new SeriesBackend(data);
        backend.filter(series::filter);
        backend.handle("/api/app/almedor", series::almedor);
        return series;
    }

    private boolean filter(HttpExchange exchange) throws IOException {
        String query = BackendStandIn.query(exchange, "query");
        String url = path(BackendStandIn.query(exchange, "url"));
        if ("App/PlayerPage".equals(query) && url != null && pages.has(url)) {
            JsonObject data = new JsonObject();
            data.add("seriesDetail", pages.get(url));
            send(exchange, data);
        } else if ("App/DynamicFilter".equals(query) && url != null && clips.has(url)) {
            send(exchange, dynamicFilter(exchange, url));
        } else {
            return false;
        }
        return true;
    }

    /** The path of the page whose Id is the given url, else that url itself. */
    private String path(String url) {
        for (String path : pages.keySet()) {
            if (pages.getAsJsonObject(path).get("Id").getAsString().equals(url)) {
                return path;
            }
        }
        return url;
    }

    private void almedor(HttpExchange exchange) throws IOException {
        String url = path(BackendStandIn.query(exchange, "url"));
        JsonObject body = new JsonObject();
        body.add("data", url != null && almedor.has(url) ? almedor.get(url) : new JsonArray());
        BackendStandIn.send(exchange, 200, body.toString());
    }

    private JsonObject dynamicFilter(HttpExchange exchange, String url) {
        String type = BackendStandIn.query(exchange, "type");
        String order = String.valueOf(BackendStandIn.query(exchange, "order"));
        int season = number(BackendStandIn.query(exchange, "seasonNumber"), 0);
        List<JsonObject> found = new ArrayList<>();
        if (clips.has(url)) {
            for (JsonElement clip : clips.getAsJsonArray(url)) {
                JsonObject item = clip.getAsJsonObject();
                if (item.get("Kind").getAsString().equals(type)
                        && (season == 0 || item.has("Season") && item.get("Season").getAsInt() == season)) {
                    found.add(clip.getAsJsonObject());
                }
            }
        }
        String field = order.startsWith("IxName") || order.startsWith("Title") ? "Title" : "StartDate";
        Comparator<JsonObject> byField = Comparator.comparing(o -> o.get(field).getAsString());
        found.sort(order.endsWith("desc") ? byField.reversed() : byField);
        int skip = number(BackendStandIn.query(exchange, "skip"), 0);
        int top = number(BackendStandIn.query(exchange, "top"), found.size());
        JsonArray items = new JsonArray();
        found.stream().skip(skip).limit(top).forEach(items::add);
        JsonObject data = new JsonObject();
        data.add("widgetData", items);
        return data;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    private static void send(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, body.toString());
    }
}
