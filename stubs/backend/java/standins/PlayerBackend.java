// Stand-in for the player part of the app's own backend (video player, live TV, TV guide), added to a
// BackendStandIn. The schedule and the live channel come from stubs/backend/data/player/guide.json
// ("{base}" in media URLs becomes the stand-in's own address); answers are computed from the request:
//   GET api/app/filter?query=App/TvGuide&url=/canli-yayin   the live channel and today's schedule (first day)
//   GET api/app/filter?query=App/TvGuide&url=/yayin-akisi   the live channel and the whole week's schedule
//   -> {"data":{"liveStream":{...},"EPG":[{"Date","Id","Items":[...]}]}}
//   GET api/app/filter?query=App/PlayerPage&url=/..          the content (player/contents.json) whose Url is url
//   -> {"data":{"seriesDetail":{...}}}
// Other queries and urls get 404.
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

public final class PlayerBackend {
    private final Gson gson = new Gson();
    private final BackendStandIn backend;
    private final JsonObject guide;
    private final JsonArray contents;

    private PlayerBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        guide = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("player/guide.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        contents = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("player/contents.json")), StandardCharsets.UTF_8))
                .getAsJsonArray();
    }

    /** Adds the player part's endpoints to a stand-in, reading player/ beside configuration.json. */
    public static PlayerBackend install(BackendStandIn backend) throws IOException {
        PlayerBackend player = new PlayerBackend(backend, Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")));
        backend.handle("/api/app/filter", player::filter);
        return player;
    }

    private JsonElement withBase(JsonElement element) {
        return JsonParser.parseString(gson.toJson(element).replace("{base}", backend.baseUrl()));
    }

    private void filter(HttpExchange exchange) throws IOException {
        String query = BackendStandIn.query(exchange, "query");
        JsonObject data = new JsonObject();
        if ("App/TvGuide".equals(query)) {
            String url = BackendStandIn.query(exchange, "url");
            JsonArray days = guide.getAsJsonArray("days");
            JsonArray epg = new JsonArray();
            if ("/canli-yayin".equals(url)) {
                epg.add(days.get(0));
            } else if ("/yayin-akisi".equals(url)) {
                epg = days;
            } else {
                BackendStandIn.send(exchange, 404, "{\"data\":null}");
                return;
            }
            data.add("liveStream", withBase(guide.get("liveStream")));
            data.add("EPG", withBase(epg));
        } else if ("App/PlayerPage".equals(query)) {
            String url = BackendStandIn.query(exchange, "url");
            for (JsonElement content : contents) {
                if (content.getAsJsonObject().get("Url").getAsString().equals(url)) {
                    data.add("seriesDetail", withBase(content));
                }
            }
            if (!data.has("seriesDetail")) {
                BackendStandIn.send(exchange, 404, "{\"data\":null}");
                return;
            }
        } else {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }
}
