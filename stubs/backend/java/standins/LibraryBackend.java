// Stand-in for the user-list endpoints of the app's own backend (follows, watch later, continue watching),
// added to BackendStandIn (library part). The contents and each user's lists start from
// stubs/backend/data/library/user-lists.json and are kept in memory per user name (the userName AccountBackend's
// login answer gives, the account's e-mail, which the app sends back), so an add or a remove
// holds until the server stops and shows up in every screen that reads the list. Paths are the app's
// (HomeRemoteDataSource on the LOCAL base {base}api/app/):
//   GET  userfollow|usersaved?username=u  -> {"data":{"result":[content...]}}
//   GET  userremaining?username=u         -> {"data":[content...]}
//   POST userfollow|usersaved|userremaining        {UserName, ContentId, ...} adds the content (once; a reported
//        Duration, the watched position, is kept in positions)
//   POST userfollowremove|usersavedremove|userremainingremove {UserName, ContentId} takes it out
//        -> {"data":{"result":true|false,"data":content}} (false: unknown content, or not in the list)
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LibraryBackend {
    private static final String BASE = "/api/app/";
    private static final String[] LISTS = {"follows", "saved", "remaining"};

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> contents = new LinkedHashMap<>();
    /** user name -> list name -> content ids in the order they were put in. */
    private final Map<String, Map<String, List<String>>> users = new LinkedHashMap<>();
    /** user name + list name + content id -> when the user put it in (modifiedDate). */
    private final Map<String, String> touched = new LinkedHashMap<>();
    /** The watched position (Duration, seconds) last reported, by "UserName/ContentId". */
    public final Map<String, Integer> positions = new java.util.concurrent.ConcurrentHashMap<>();

    private final BackendStandIn backend;

    private LibraryBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("library/user-lists.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement content : all.getAsJsonArray("contents")) {
            contents.put(content.getAsJsonObject().get("id").getAsString(), content.getAsJsonObject());
        }
        JsonObject people = all.getAsJsonObject("users");
        for (String user : people.keySet()) {
            for (String list : LISTS) {
                JsonArray ids = people.getAsJsonObject(user).getAsJsonArray(list);
                if (ids != null) {
                    for (JsonElement entry : ids) {
                        String id = entry.getAsJsonObject().get("id").getAsString();
                        list(user, list).add(id);
                        touched.put(user + "/" + list + "/" + id, entry.getAsJsonObject().get("modifiedDate").getAsString());
                    }
                }
            }
        }
    }

    /** Adds the user-list endpoints to a stand-in, reading library/user-lists.json beside configuration.json. */
    public static LibraryBackend install(BackendStandIn backend) throws IOException {
        LibraryBackend library = new LibraryBackend(backend, Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")));
        // One context per path prefix: "userfollow" also receives "userfollowremove" and the like.
        backend.handle(BASE + "userfollow", exchange -> library.handle(exchange, "follows"));
        backend.handle(BASE + "usersaved", exchange -> library.handle(exchange, "saved"));
        backend.handle(BASE + "userremaining", exchange -> library.handle(exchange, "remaining"));
        return library;
    }

    private synchronized List<String> list(String user, String name) {
        return users.computeIfAbsent(user == null ? "" : user, u -> new LinkedHashMap<>())
                .computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** A content as sent: its image path under this server's address. */
    private JsonObject content(String id) {
        JsonObject content = contents.get(id).deepCopy();
        content.addProperty("image", backend.baseUrl() + content.get("image").getAsString());
        return content;
    }

    /** The ids of one of a user's lists as the server holds them now. */
    public synchronized List<String> ids(String user, String name) {
        return new ArrayList<>(list(user, name));
    }

    /**
     * One of a user's lists as the home page's shelf of it carries it: the page's content keys (Id, Title, Url,
     * Duration, Files with the image, ModifiedDate), in the list's order.
     */
    public synchronized JsonArray shelf(String user, String name) {
        JsonArray items = new JsonArray();
        for (String id : list(user, name)) {
            if (contents.containsKey(id)) {
                JsonObject content = content(id);
                JsonObject item = new JsonObject();
                item.add("Id", content.get("id"));
                item.add("Title", content.get("title"));
                item.add("Url", content.get("url"));
                if (content.has("duration")) {
                    item.add("Duration", content.get("duration"));
                }
                JsonObject file = new JsonObject();
                file.add("Url", content.get("image"));
                JsonArray files = new JsonArray();
                files.add(file);
                item.add("Files", files);
                item.addProperty("ModifiedDate", touched.get(user + "/" + name + "/" + id));
                items.add(item);
            }
        }
        return items;
    }

    private void handle(HttpExchange exchange, String name) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            JsonArray items = new JsonArray();
            String user = BackendStandIn.query(exchange, "username");
            for (String id : ids(user, name)) {
                if (contents.containsKey(id)) {
                    JsonObject item = content(id);
                    item.addProperty("modifiedDate", touched.get(user + "/" + name + "/" + id));
                    items.add(item);
                }
            }
            JsonObject body = new JsonObject();
            if ("remaining".equals(name)) {
                body.add("data", items);
            } else {
                JsonObject data = new JsonObject();
                data.add("result", items);
                body.add("data", data);
            }
            BackendStandIn.send(exchange, 200, gson.toJson(body));
            return;
        }
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String user = request.has("UserName") && !request.get("UserName").isJsonNull() ? request.get("UserName").getAsString() : "";
        String id = request.has("ContentId") && !request.get("ContentId").isJsonNull() ? request.get("ContentId").getAsString() : "";
        if (request.has("Duration") && !request.get("Duration").isJsonNull()) {
            positions.put(user + "/" + id, request.get("Duration").getAsInt());
        }
        boolean done;
        synchronized (this) {
            List<String> ids = list(user, name);
            if (path.endsWith("remove")) {
                done = ids.remove(id);
            } else {
                done = contents.containsKey(id) && !ids.contains(id) && ids.add(id);
                if (done) {
                    touched.put(user + "/" + name + "/" + id, java.time.LocalDateTime.now().withNano(0).toString());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", done);
        if (contents.containsKey(id)) {
            data.add("data", content(id));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }
}
