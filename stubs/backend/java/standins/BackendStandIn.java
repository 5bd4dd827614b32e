// Stand-in for the app's own backend (the mobile API behind EnvironmentEndpoints): a small HTTP server on
// this machine's loopback (JDK com.sun.net.httpserver). The app reaches it when the environment setting
// "last_selected_environment" is LOCAL and the system property selsano.backend holds baseUrl().
// It serves the global configuration keys from stubs/backend/data/configuration.json
// (GET api/app/Configuration/GetGlobalConfiguration?key=...) and installs every part of the backend (account, home,
// series, shorts, news, player, library, discover), each adding its endpoints with handle(path, handler): one handler
// per path. The graph endpoint api/app/filter, which several parts answer, asks each part in turn (filter(part), in
// the order they are installed); the first whose data holds the asked page or query answers, and none: 404.
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendStandIn {
    public static final String CONFIGURATION_PATH = "/api/app/Configuration/GetGlobalConfiguration";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, String> configuration = new LinkedHashMap<>();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Filter> filters = new ArrayList<>();
    /** The parts, installed on this server (tests read and change their state through them). */
    public final AccountBackend account;
    public final HomeBackend home;
    public final SeriesBackend series;
    public final ShortsBackend shorts;
    public final NewsBackend news;
    public final PlayerBackend player;
    public final LibraryBackend library;
    public final DiscoverBackend discover;

    /** A part's answer on the graph "filter" endpoint: false (nothing sent) when its data does not hold what is asked. */
    public interface Filter {
        boolean answer(HttpExchange exchange) throws IOException;
    }

    public BackendStandIn() throws IOException {
        this(0, Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")));
    }

    public BackendStandIn(int port, Path data) throws IOException {
        JsonObject config = JsonParser.parseString(
                new String(Files.readAllBytes(data.resolve("configuration.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : config.keySet()) {
            configuration.put(key, config.get(key).getAsString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        handle(CONFIGURATION_PATH, this::configuration);
        handle("/api/app/filter", this::filter);
        new DataSourceEndpoints(data.resolve("home"), data.resolve("shorts")).install(this);
        account = AccountBackend.install(this);
        series = SeriesBackend.install(this);
        shorts = ShortsBackend.install(this);
        player = PlayerBackend.install(this);
        home = HomeBackend.install(this);
        news = NewsBackend.install(this);
        library = LibraryBackend.install(this);
        discover = DiscoverBackend.install(this);
    }

    /** Adds a part's answer to the graph "filter" endpoint, asked after those added before. */
    public void filter(Filter part) {
        filters.add(part);
    }

    private void filter(HttpExchange exchange) throws IOException {
        for (Filter part : filters) {
            if (part.answer(exchange)) {
                return;
            }
        }
        send(exchange, 404, "{\"data\":null}");
    }

    /** Adds the handler for one path; a path takes one handler (the server refuses a second). */
    public void handle(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            try {
                handler.handle(exchange);
            } finally {
                exchange.close();
            }
        });
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to put in the selsano.backend setting, ending in a slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Changes one configuration value the server hands out from now on. */
    public void setConfiguration(String key, String value) {
        configuration.put(key, value);
    }

    private void configuration(HttpExchange exchange) throws IOException {
        String key = query(exchange, "key");
        String value = key == null ? null : configuration.get(key);
        if (value == null) {
            send(exchange, 404, "{\"data\":null}");
            return;
        }
        JsonObject item = new JsonObject();
        item.addProperty("Id", String.valueOf(new ArrayList<>(configuration.keySet()).indexOf(key) + 1));
        item.addProperty("ConfigurationId", key);
        item.addProperty("Key", key);
        item.addProperty("Description", key);
        item.addProperty("Value", value.replace("{base}", baseUrl()));
        JsonObject data = new JsonObject();
        data.add("GlobalConfigurations", item);
        JsonObject body = new JsonObject();
        body.add("data", data);
        send(exchange, 200, gson.toJson(body));
    }

    static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java standins.BackendStandIn [port]. */
    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data"))).start();
        System.out.println("backend stand-in at " + standIn.baseUrl());
    }
}
