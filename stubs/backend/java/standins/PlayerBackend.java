// Stand-in for the player part of the app's own backend (video player, live TV, TV guide), added to a
// BackendStandIn. The schedule and the live channel come from stubs/backend/data/player/guide.json
// ("{base}" in media URLs becomes the stand-in's own address, "{day0}"/"{day1}" today's and tomorrow's date); answers are computed from the request:
//   GET api/app/filter?query=App/TvGuide&url=/canli-yayin   the live channel and today's schedule (first day)
//   GET api/app/filter?query=App/TvGuide&url=/yayin-akisi   the live channel and the whole week's schedule
//   -> {"data":{"liveStream":{...},"EPG":[{"Date","Id","Items":[...]}]}}
//   GET api/app/filter?query=App/PlayerPage&url=/..          the content (player/contents.json) whose Url is url
//   -> {"data":{"seriesDetail":{...}}}
//   GET api/app/filter?query=App/DailymotionAdData&id=..   the Dailymotion ad key-values (AdData) of the content with that Id
//   -> {"keyValues","dynamicIU","otherParams","customParams"}
// Other queries and urls are other parts'. The user's lists (follows, saved, continue watching) are LibraryBackend's.
// Programme reminders are the user's metadata, kept in memory per push external id:
//   POST api/app/usermeta/add|delete {"externalId","contentId","type","value","action"}   adds/removes value
//   GET  api/app/usermeta/get?providerId=..&metaKey=..   -> {"data":{"providerId","metaKey","metaValue":[{"contentId","name","date"}...]}}
//   (add/delete answer the same shape; a reminder is kept as "value,contentId,type": its date, content and category)
// Media the player streams (HLS: the player builds an HLS source for every url) are files under player/media/:
//   GET media/<name>.m3u8|.mp3   the playlist and its segment (10 s of silent MPEG audio), 404 for other names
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
import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerBackend {
    private final Gson gson = new Gson();
    private final BackendStandIn backend;
    private final JsonObject guide;
    private final JsonArray contents;
    private final Path media;
    /** The reminders (usermeta) by external id, each as "value,contentId,type". */
    public final Map<String, Set<String>> metadata = new ConcurrentHashMap<>();

    private PlayerBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        guide = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("player/guide.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        contents = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("player/contents.json")), StandardCharsets.UTF_8))
                .getAsJsonArray();
        media = data.resolve("player/media");
    }

    /** Adds the player part's endpoints to a stand-in, reading player/ beside configuration.json. */
    public static PlayerBackend install(BackendStandIn backend) throws IOException {
        PlayerBackend player = new PlayerBackend(backend, Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")));
        backend.filter(player::filter);
        backend.handle("/api/app/usermeta/", player::userMetadata);
        backend.handle("/media/", player::mediaFile);
        return player;
    }

    private JsonElement withBase(JsonElement element) {
        return JsonParser.parseString(gson.toJson(element).replace("{base}", backend.baseUrl())
                .replace("{day0}", LocalDate.now().toString()).replace("{day1}", LocalDate.now().plusDays(1).toString()));
    }

    private boolean filter(HttpExchange exchange) throws IOException {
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
                return false;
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
                return false;
            }
        } else if ("App/DailymotionAdData".equals(query)) {
            String id = BackendStandIn.query(exchange, "id");
            for (JsonElement content : contents) {
                if (content.getAsJsonObject().get("Id").getAsString().equals(id) && content.getAsJsonObject().has("AdData")) {
                    BackendStandIn.send(exchange, 200, gson.toJson(content.getAsJsonObject().get("AdData")));
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
        return true;
    }

    private void mediaFile(HttpExchange exchange) throws IOException {
        Path file = media.resolve(exchange.getRequestURI().getPath().substring("/media/".length())).normalize();
        if (!file.startsWith(media) || !Files.isRegularFile(file)) {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "audio/mpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private void userMetadata(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring("/api/app/usermeta/".length());
        String externalId = BackendStandIn.query(exchange, "providerId");
        if (!"get".equals(action)) {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            externalId = request.get("externalId").getAsString();
            Set<String> values = metadata.computeIfAbsent(externalId, k -> new LinkedHashSet<>());
            String entry = request.get("value").getAsString() + "," + request.get("contentId").getAsString() + ","
                    + (request.get("type").isJsonNull() ? "" : request.get("type").getAsString());
            if ("add".equals(action)) {
                values.add(entry);
            } else if ("delete".equals(action)) {
                values.remove(entry);
            } else {
                BackendStandIn.send(exchange, 404, "{\"data\":null}");
                return;
            }
        }
        JsonArray metaValue = new JsonArray();
        for (String value : metadata.getOrDefault(externalId, Set.of())) {
            String[] parts = value.split(",", -1);
            JsonObject entry = new JsonObject();
            entry.addProperty("date", parts[0]);
            entry.addProperty("contentId", parts.length > 1 ? parts[1] : "");
            entry.addProperty("name", parts.length > 2 ? parts[2] : "");
            metaValue.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("providerId", externalId);
        data.addProperty("metaKey", "SeriesReminder");
        data.add("metaValue", metaValue);
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }
}
