// Stand-in for the news and photo gallery part of the app's own backend, added to a BackendStandIn: the graph
// "filter" endpoint GET api/app/filter?query=App/News&url=/haberler/... answers {"data":{"news":{...}}} and
// query=App/PhotoGallery&url=/foto-galeri/... answers {"data":{"photoGallery":{...}}}, the entry whose Url is the
// request's url, from stubs/backend/data/news/news.json; other urls and queries are other parts'. The profile list page
// (query=GeneralGraphRequest&url=/yeni-app-sayfalari/profile-list, HomeBackend's), which the news and photo gallery
// lists read, gets two controls built from the same file: "Haber" and "Foto Galeri", whose data sources hold the entries.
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

public final class NewsBackend {
    private final JsonObject data;

    private NewsBackend(Path dir) throws IOException {
        data = JsonParser.parseString(
                new String(Files.readAllBytes(dir.resolve("news.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Adds the news endpoints to a stand-in, reading stubs/backend/data/news. */
    public static NewsBackend install(BackendStandIn backend) throws IOException {
        NewsBackend news = new NewsBackend(Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")).resolve("news"));
        backend.filter(news::filter);
        JsonArray controls = backend.home.page("/yeni-app-sayfalari/profile-list").getAsJsonObject("SuperContent")
                .getAsJsonObject("Template").getAsJsonArray("Regions").get(0).getAsJsonObject().getAsJsonArray("Controls");
        controls.add(news.control("Haber", "news"));
        controls.add(news.control("Foto Galeri", "photoGalleries"));
        return news;
    }

    private boolean filter(HttpExchange exchange) throws IOException {
        String query = BackendStandIn.query(exchange, "query");
        String url = BackendStandIn.query(exchange, "url");
        String list = "App/News".equals(query) ? "news" : "App/PhotoGallery".equals(query) ? "photoGalleries" : null;
        JsonElement found = null;
        if (list != null) {
            for (JsonElement entry : data.getAsJsonArray(list)) {
                if (entry.getAsJsonObject().get("Url").getAsString().equals(url)) found = entry;
            }
        }
        if (found == null) {
            return false;
        }
        JsonObject inner = new JsonObject();
        inner.add("news".equals(list) ? "news" : "photoGallery", found);
        JsonObject body = new JsonObject();
        body.add("data", inner);
        BackendStandIn.send(exchange, 200, body.toString());
        return true;
    }

    /** A menu control titled title whose data source lists the entries of list (their Url is their Id). */
    private JsonObject control(String title, String list) {
        JsonArray contents = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray(list)) {
            JsonObject content = entry.getAsJsonObject().deepCopy();
            content.add("Id", content.get("Url"));
            contents.add(content);
        }
        JsonObject dataSource = new JsonObject();
        dataSource.add("Contents", contents);
        JsonObject property = new JsonObject();
        property.addProperty("IxName", "Title");
        property.addProperty("Value", title);
        JsonArray properties = new JsonArray();
        properties.add(property);
        JsonObject control = new JsonObject();
        control.addProperty("IxName", "menu-item");
        control.add("Properties", properties);
        control.add("DataSource", dataSource);
        return control;
    }
}
