// Stand-in for the short-video (GalvaNix) endpoints of the app's backend, installed on a BackendStandIn.
// GET api/app/filter?url=... answers the shorts pages of stubs/backend/data/shorts/pages.json by url (other pages
// are other parts'); GET api/app/filter?query=App/DynamicFilter&filterWidgetData=... Ancestors/any(a: a/SelfPath eq '<path>')
// answers the episodes of that series from stubs/backend/data/shorts/episodes.json in episode order
// ({"data":{"widgetData":[...],"UserMetas":[]}}, empty for an unknown series; "{base}" in a media URL becomes the
// stand-in's own address, where PlayerBackend serves media/); the data sources of these pages
// (a category page's contents, keyed by the category's data source id = its name) are DataSourceEndpoints;
// the coin and watch-later endpoints are GalvanixCoinsEndpoints (balances kept per user, never granted).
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShortsBackend {
    private static final Pattern SERIES = Pattern.compile("SelfPath eq '([^']*)'");
    private final JsonObject pages;
    private final JsonObject episodes;
    /** The per-user galvanix endpoints (coins, watch later) installed with the shorts pages. */
    public GalvanixCoinsEndpoints galvanix;
    private BackendStandIn backend;

    private ShortsBackend(Path data) throws IOException {
        pages = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("shorts/pages.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        episodes = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("shorts/episodes.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static ShortsBackend install(BackendStandIn backend) throws IOException {
        Path data = Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data"));
        ShortsBackend shorts = new ShortsBackend(data);
        shorts.backend = backend;
        backend.filter(shorts::filter);
        shorts.galvanix = new GalvanixCoinsEndpoints(data).install(backend);
        return shorts;
    }

    private boolean filter(HttpExchange exchange) throws IOException {
        if ("App/DynamicFilter".equals(BackendStandIn.query(exchange, "query"))) {
            return episodes(exchange);
        }
        String url = BackendStandIn.query(exchange, "url");
        JsonElement page = url == null ? null : pages.get(url);
        if (page == null) {
            return false;
        }
        JsonObject body = new JsonObject();
        body.add("data", page);
        BackendStandIn.send(exchange, 200, body.toString());
        return true;
    }

    private boolean episodes(HttpExchange exchange) throws IOException {
        Matcher series = SERIES.matcher(String.valueOf(BackendStandIn.query(exchange, "filterWidgetData")));
        JsonArray found = new JsonArray();
        if (series.find()) {
            List<JsonElement> sorted = new ArrayList<>();
            for (String key : episodes.keySet()) {
                for (JsonElement episode : episodes.getAsJsonArray(key)) {
                    for (JsonElement ancestor : episode.getAsJsonObject().getAsJsonArray("Ancestors")) {
                        if (series.group(1).equals(ancestor.getAsJsonObject().get("SelfPath").getAsString())) sorted.add(episode);
                    }
                }
            }
            sorted.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("EpisodeNumber").getAsInt()));
            sorted.forEach(found::add);
        } else {
            return false;
        }
        JsonObject data = new JsonObject();
        data.add("widgetData", found);
        data.add("UserMetas", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, body.toString().replace("{base}", backend.baseUrl()));
        return true;
    }
}
