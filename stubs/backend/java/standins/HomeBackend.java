// Stand-in for the home part of the app's own backend, added to a BackendStandIn: the graph "filter" endpoint
// (GET api/app/filter?query=...&url=...) answers the page the request's url names from
// stubs/backend/data/home/pages.json (the home screen shelves App/HomeScreen with no url are the page "/", the app
// menu "/app-menu", the Applications tab "/applications"); an unknown page is 404. The data sources those pages
// carry are served paged by DataSourceEndpoints (api/app/datasource/{id}?skip=&top=) for the master pages.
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

public final class HomeBackend {
    private final BackendStandIn backend;
    private final JsonObject pages;

    private HomeBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        pages = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("pages.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Adds the home endpoints to a stand-in, reading stubs/backend/data/home. */
    public static HomeBackend install(BackendStandIn backend) throws IOException {
        Path data = Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")).resolve("home");
        HomeBackend home = new HomeBackend(backend, data);
        backend.handle("/api/app/filter", home::filter);
        new DataSourceEndpoints(data).install(backend);
        return home;
    }

    private void filter(HttpExchange exchange) throws IOException {
        String url = BackendStandIn.query(exchange, "url");
        JsonElement page = pages.get(url == null || url.isEmpty() ? "/" : url);
        if (page == null) {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", page);
        BackendStandIn.send(exchange, 200, body.toString().replace("{base}", backend.baseUrl()));
    }
}
