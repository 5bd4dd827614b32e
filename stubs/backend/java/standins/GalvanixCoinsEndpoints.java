// Stand-in for the short-video coin endpoints of the app's backend ({base}api/app/{extId}/galvanix/...),
// installed on a BackendStandIn. It keeps each user's coin balance (starting values from
// stubs/backend/data/galvanix-coins.json, keyed by extId; unknown users start at 0) and never adds coins
// on its own: GET .../galvanix/coins reads the balance, POST .../galvanix/coins/consume spends one coin
// when there is one (403 and the unchanged balance when there is none), POST .../galvanix/ads/reward
// credits one coin for a rewarded ad the app reports, once per adId. POST .../galvanix/watch-later/toggle
// ({contentId, episodeId}) adds the short to the user's watch-later list or takes it out when it is there.
// POST .../galvanix/progress ({contentId, episodeId, lastWatchedTime, isCompleted}) keeps the user's last report
// per short (continue watching) and answers {"data":{"result":true,"data":{"id","contentId"}}}.
package standins;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GalvanixCoinsEndpoints {
    public static final String PREFIX = "/api/app/";

    private final Map<String, Integer> balances = new HashMap<>();
    private final Set<String> rewardedAds = new HashSet<>();
    private final Map<String, Set<String>> watchLater = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> progress = new HashMap<>();

    public GalvanixCoinsEndpoints(Path data) throws IOException {
        Path file = data.resolve("galvanix-coins.json");
        if (Files.exists(file)) {
            JsonObject start = JsonParser.parseString(
                    new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String extId : start.keySet()) {
                balances.put(extId, start.get(extId).getAsInt());
            }
        }
    }

    public GalvanixCoinsEndpoints install(BackendStandIn backend) {
        backend.handle(PREFIX, this::handle);
        return this;
    }

    public synchronized int balance(String extId) {
        return balances.getOrDefault(extId, 0);
    }

    public synchronized Set<String> watchLater(String extId) {
        return new HashSet<>(watchLater.getOrDefault(extId, new HashSet<>()));
    }

    /** The user's last progress report per short id (the request body as sent). */
    public synchronized Map<String, JsonObject> progress(String extId) {
        return new HashMap<>(progress.getOrDefault(extId, new HashMap<>()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        int cut = path.indexOf("/galvanix/");
        if (cut <= 0) {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        String extId = path.substring(0, cut);
        String action = path.substring(cut + "/galvanix/".length());
        if (action.equals("watch-later/toggle") && exchange.getRequestMethod().equals("POST")) {
            JsonObject body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String contentId = body.get("contentId").getAsString();
            Set<String> list = watchLater.computeIfAbsent(extId, k -> new HashSet<>());
            boolean added = list.add(contentId) || !list.remove(contentId);
            BackendStandIn.send(exchange, 200, "{\"data\":{\"result\":" + added + "}}");
            return;
        }
        if (action.equals("progress") && exchange.getRequestMethod().equals("POST")) {
            JsonObject body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String contentId = body.get("contentId").getAsString();
            progress.computeIfAbsent(extId, k -> new HashMap<>()).put(contentId, body);
            BackendStandIn.send(exchange, 200, "{\"data\":{\"result\":true,\"data\":{\"id\":\"" + contentId
                    + "\",\"contentId\":\"" + contentId + "\"}}}");
            return;
        }
        int balance = balance(extId);
        int earned = 0;
        int status = 200;
        if (action.equals("coins") && exchange.getRequestMethod().equals("GET")) {
            // only reads
        } else if (action.equals("coins/consume") && exchange.getRequestMethod().equals("POST")) {
            if (balance > 0) {
                balance--;
            } else {
                status = 403;
            }
        } else if (action.equals("ads/reward") && exchange.getRequestMethod().equals("POST")) {
            JsonObject body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String adId = body.has("adId") && !body.get("adId").isJsonNull() ? body.get("adId").getAsString() : null;
            if (adId != null && rewardedAds.add(extId + "/" + adId)) {
                earned = 1;
                balance++;
            }
        } else {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        balances.put(extId, balance);
        JsonObject answer = new JsonObject();
        if (!action.equals("coins")) {
            answer.addProperty("earned", earned);
        }
        answer.addProperty("balance", balance);
        BackendStandIn.send(exchange, status, answer.toString());
    }
}
