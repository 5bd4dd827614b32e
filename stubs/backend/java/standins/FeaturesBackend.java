// Stand-in for the account, contract and page endpoints of the app's own backend, added to BackendStandIn
// (features part). Accounts come from stubs/backend/data/accounts.json and are kept in memory, so a
// registration holds until the server stops; contracts from contracts.json; pages of the graph "filter"
// endpoint (home shelves App/HomeScreen, the app menu /app-menu ...) from pages.json, keyed by the url the
// request asks for. Paths are the ones the app builds from EnvironmentEndpoints' LOCAL base URLs:
//   POST account/login, account/register, account/forgotpassword, account/activity/move
//   GET  api/app/filter?query=...&url=/page, api/app/selsano/Contract/{id}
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FeaturesBackend {
    private final Gson gson = new Gson();
    /** Accounts by lower-cased e-mail. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Refresh and access tokens handed out, by token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Guest (device) ids whose activity was moved to an account, with that account's provider key. */
    public final Map<String, String> movedGuests = new ConcurrentHashMap<>();
    private final JsonObject contracts;
    private final JsonObject pages;

    private FeaturesBackend(Path data) throws IOException {
        for (JsonElement account : read(data, "accounts.json").getAsJsonArray()) {
            JsonObject a = account.getAsJsonObject();
            accounts.put(a.get("email").getAsString().toLowerCase(), a);
        }
        contracts = read(data, "contracts.json").getAsJsonObject();
        pages = read(data, "pages.json").getAsJsonObject();
    }

    /** Adds the features endpoints to a stand-in, reading the data files beside configuration.json. */
    public static FeaturesBackend install(BackendStandIn backend) throws IOException {
        FeaturesBackend features = new FeaturesBackend(Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data")));
        backend.handle("/account/login", features::login);
        backend.handle("/account/register", features::register);
        backend.handle("/account/forgotpassword", features::forgotPassword);
        backend.handle("/account/activity/move", features::move);
        backend.handle("/api/app/filter", features::filter);
        backend.handle("/api/app/selsano/Contract/", features::contract);
        return features;
    }

    private static JsonElement read(Path data, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** {"data":{"status":..., "result":[{"message":...}, ...]}} as the login DTOs read it. */
    private static JsonObject answer(String status, JsonObject result) {
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.add("result", results);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("message", text);
        return result;
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        JsonObject account = accounts.get(string(request, "UserName").toLowerCase());
        if (account == null || !string(account, "password").equals(string(request, "Password"))) {
            BackendStandIn.send(exchange, 200, gson.toJson(answer("fail", message("E-mail or password is incorrect."))));
            return;
        }
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        tokens.put(token, string(account, "email"));
        tokens.put(refreshToken, string(account, "email"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", string(account, "userId"));
        user.addProperty("userName", string(account, "email"));
        user.addProperty("emailVerification", account.get("confirmed").getAsBoolean());
        user.addProperty("fullName", string(account, "name") + " " + string(account, "lastName"));
        user.addProperty("hasPassword", "true");
        user.addProperty("providerKey", string(account, "userId"));
        user.addProperty("providerToken", token);
        user.addProperty("providerRefreshToken", refreshToken);
        user.addProperty("allowChangePassword", true);
        user.addProperty("contactPermission", false);
        user.addProperty("consentRequired", false);
        JsonObject result = message("Welcome " + string(account, "name") + ".");
        result.addProperty("returnUrl", "/");
        result.add("userData", user);
        BackendStandIn.send(exchange, 200, gson.toJson(answer("success", result)));
    }

    private void register(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String email = string(request, "Email").trim();
        String failure = null;
        if (email.isEmpty() || !email.contains("@")) {
            failure = "Enter a valid e-mail address.";
        } else if (accounts.containsKey(email.toLowerCase())) {
            failure = "This e-mail address is already registered.";
        } else if (string(request, "Password").isEmpty() || !string(request, "Password").equals(string(request, "ConfirmPassword"))) {
            failure = "The passwords do not match.";
        } else if (!request.has("PrivacyPolicy") || !request.get("PrivacyPolicy").getAsBoolean()
                || !request.has("MembershipAgreement") || !request.get("MembershipAgreement").getAsBoolean()) {
            failure = "The privacy policy and the membership agreement must be accepted.";
        }
        if (failure != null) {
            BackendStandIn.send(exchange, 200, gson.toJson(answer("fail", message(failure))));
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("userId", UUID.randomUUID().toString());
        account.addProperty("email", email);
        account.addProperty("password", string(request, "Password"));
        account.addProperty("name", string(request, "Name"));
        account.addProperty("lastName", string(request, "LastName"));
        account.addProperty("confirmed", false);
        accounts.put(email.toLowerCase(), account);
        JsonObject profile = new JsonObject();
        profile.addProperty("firstName", string(request, "Name"));
        profile.addProperty("lastName", string(request, "LastName"));
        profile.addProperty("fullname", string(request, "Name") + " " + string(request, "LastName"));
        JsonObject user = new JsonObject();
        user.addProperty("_Id", string(account, "userId"));
        user.addProperty("userName", email);
        user.addProperty("email", email);
        user.add("profile", profile);
        user.addProperty("isLockedOut", false);
        user.addProperty("isConfirmed", false);
        JsonObject body = answer("success", message("Registration complete. Please confirm your e-mail address."));
        body.getAsJsonObject("data").add("user", user);
        body.getAsJsonObject("data").addProperty("isNewUser", true);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }

    private void forgotPassword(HttpExchange exchange) throws IOException {
        String email = string(body(exchange), "Email").trim();
        if (!accounts.containsKey(email.toLowerCase())) {
            BackendStandIn.send(exchange, 200, gson.toJson(answer("fail", message("No account uses this e-mail address."))));
            return;
        }
        BackendStandIn.send(exchange, 200, gson.toJson(answer("success", message("A password reset link has been sent to " + email + "."))));
    }

    /** Moves a guest device's activity to the account whose provider key (user id) is given. */
    private void move(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String guestId = string(request, "GuestId");
        String key = string(request, "VoltranId");
        boolean known = accounts.values().stream().anyMatch(a -> string(a, "userId").equals(key));
        JsonObject result = new JsonObject();
        result.addProperty("guestId", guestId);
        result.addProperty("voltranId", key);
        result.addProperty("moved", known && !guestId.isEmpty());
        if (known && !guestId.isEmpty()) {
            movedGuests.put(guestId, key);
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        BackendStandIn.send(exchange, known ? 200 : 404, gson.toJson(body));
    }

    /** The graph endpoint: the page named by the url parameter, or 404 when there is none. */
    private void filter(HttpExchange exchange) throws IOException {
        String url = BackendStandIn.query(exchange, "url");
        JsonElement page = url == null ? null : pages.get(url);
        if (page == null) {
            BackendStandIn.send(exchange, 404, "{\"data\":null}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", page);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }

    private void contract(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonElement contract = contracts.get(id);
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        if (contract == null) {
            errors.add("Contract " + id + " not found.");
            body.addProperty("hasError", true);
            body.add("errors", errors);
            BackendStandIn.send(exchange, 404, gson.toJson(body));
            return;
        }
        JsonObject result = contract.getAsJsonObject().deepCopy();
        result.addProperty("id", Integer.parseInt(id));
        body.addProperty("hasError", false);
        body.add("errors", errors);
        body.add("result", result);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }
}
