// Stand-in for the short-video (GalvaNix) endpoints of the app's backend, installed on a BackendStandIn.
// GET api/app/filter?url=... answers the shorts pages of stubs/backend/data/shorts/pages.json by url (404 for
// others); the coin endpoints are GalvanixCoinsEndpoints (balances kept per user, never granted).
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ShortsBackend {
    private final JsonObject pages;

    private ShortsBackend(Path data) throws IOException {
        pages = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("shorts/pages.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static ShortsBackend install(BackendStandIn backend) throws IOException {
        Path data = Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data"));
        ShortsBackend shorts = new ShortsBackend(data);
        backend.handle("/api/app/filter", shorts::filter);
        new GalvanixCoinsEndpoints(data).install(backend);
        return shorts;
    }

    private void filter(HttpExchange exchange) throws IOException {
        String url = BackendStandIn.query(exchange, "url");
        JsonElement page = url == null ? null : pages.get(url);
        if (page == null) {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", page);
        BackendStandIn.send(exchange, 200, body.toString());
    }
}
