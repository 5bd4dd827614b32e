// Stand-in for the account part of the app's own backend (login, registration, contracts, profile,
// notifications), added to a BackendStandIn. Accounts come from stubs/backend/data/account/accounts.json
// and are kept in memory, so a registration, a profile edit or a new password holds until the server
// stops; contracts from account/contracts.json. Paths are the ones the app builds from
// EnvironmentEndpoints' LOCAL base URLs:
//   POST account/login, account/register, account/forgotpassword, account/activity/move,
//        account/FacebookLoginMobileCallback, account/GoogleLoginMobileCallback,
//        actions/User/SendConfirmationMail (forgot password and the confirmation mail go to a stored account's e-mail,
//        others are refused; each mail sent is kept in mails)
//   GET  api/app/selsano/Contract/{id}
//   GET  api/app/sampletv/Auth/GetUserInfo, api/app/sampletv/User/GetUserProfileImage (the signed-in user by the
//        Authorization bearer token), api/app/getusernotifications?username=... (account/notifications.json)
//   (the profile-list page, api/app/filter?url=/yeni-app-sayfalari/profile-list, is HomeBackend's: home/pages.json)
//   POST actions/push-notifications?enabled=... {extId} (the push setting kept per external id)
//   PUT  account/editprofile (name, surname, password change; refused: 400/401 {"message"});  POST api/app/sampletv/User/UserUploadImage (multipart)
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

public final class AccountBackend {
    private final Gson gson = new Gson();
    /** Accounts by lower-cased e-mail. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Access and refresh tokens handed out, with the e-mail of their account. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Guest (device) ids whose activity was moved to an account, with that account's provider key. */
    public final Map<String, String> movedGuests = new ConcurrentHashMap<>();
    private final JsonObject contracts;
    private final JsonObject notifications;
    /** The push-notification setting of each push-SDK user (external id). */
    public final Map<String, Boolean> pushEnabled = new ConcurrentHashMap<>();
    /** Profile pictures uploaded, by e-mail. */
    public final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final BackendStandIn backend;
    /** The mails sent, as "reset <e-mail>" (forgot password) or "confirm <e-mail>" (the confirmation mail). */
    public final java.util.List<String> mails = new java.util.concurrent.CopyOnWriteArrayList<>();

    private AccountBackend(BackendStandIn backend, Path data) throws IOException {
        this.backend = backend;
        for (JsonElement account : read(data, "accounts.json").getAsJsonArray()) {
            JsonObject a = account.getAsJsonObject();
            accounts.put(a.get("email").getAsString().toLowerCase(), a);
        }
        contracts = read(data, "contracts.json").getAsJsonObject();
        notifications = read(data, "notifications.json").getAsJsonObject();
    }

    /** Adds the account endpoints to a stand-in, reading the data files under account/ beside configuration.json. */
    public static AccountBackend install(BackendStandIn backend) throws IOException {
        AccountBackend account = new AccountBackend(backend, Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data"), "account"));
        backend.handle("/account/login", account::login);
        backend.handle("/account/register", account::register);
        backend.handle("/account/forgotpassword", account::forgotPassword);
        backend.handle("/actions/User/SendConfirmationMail", account::sendConfirmationMail);
        backend.handle("/account/activity/move", account::move);
        backend.handle("/api/app/selsano/Contract/", account::contract);
        backend.handle("/account/FacebookLoginMobileCallback", account::socialLogin);
        backend.handle("/account/GoogleLoginMobileCallback", account::socialLogin);
        backend.handle("/account/editprofile", account::editProfile);
        backend.handle("/api/app/sampletv/Auth/GetUserInfo", account::userInfo);
        backend.handle("/api/app/sampletv/User/GetUserProfileImage", account::profileImage);
        backend.handle("/api/app/sampletv/User/UserUploadImage", account::uploadImage);
        backend.handle("/api/app/getusernotifications", account::notifications);
        backend.handle("/actions/push-notifications", account::pushNotifications);
        return account;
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
        BackendStandIn.send(exchange, 200, gson.toJson(loggedIn(account)));
    }

    /** The success answer of a login: fresh tokens for the account. */
    private JsonObject loggedIn(JsonObject account) {
        String token = signIn(string(account, "email"));
        String refreshToken = UUID.randomUUID().toString();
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
        return answer("success", result);
    }

    /** The password the account with this e-mail has now, or null when there is no such account. */
    public String password(String email) {
        JsonObject account = accounts.get(email.toLowerCase());
        return account == null ? null : string(account, "password");
    }

    /** A session for the account with this e-mail (as a login hands out): its access token. */
    public String signIn(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email.toLowerCase());
        return token;
    }

    /** The account of the request's bearer token, or null. */
    private JsonObject caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String email = header == null || !header.startsWith("Bearer ") ? null : tokens.get(header.substring(7));
        return email == null ? null : accounts.get(email);
    }

    /**
     * Facebook / Google callbacks: the SDK sign-in is a stand-in whose token is "standin:" + the e-mail of a
     * stored account; any other token is refused.
     */
    private void socialLogin(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String token = request.has("access_token") ? string(request, "access_token") : string(request, "IdToken");
        JsonObject account = token.startsWith("standin:") ? accounts.get(token.substring(8).toLowerCase()) : null;
        if (account == null) {
            BackendStandIn.send(exchange, 200, gson.toJson(answer("fail", message("The sign-in could not be verified."))));
            return;
        }
        BackendStandIn.send(exchange, 200, gson.toJson(loggedIn(account)));
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        JsonObject account = caller(exchange);
        if (account == null) {
            BackendStandIn.send(exchange, 401, "{\"hasError\":true,\"errors\":[\"Unauthorized\"]}");
            return;
        }
        JsonObject tenant = new JsonObject();
        tenant.addProperty("tenantId", 1);
        tenant.addProperty("hasKvvkPermission", account.has("contactPermission") && account.get("contactPermission").getAsBoolean());
        JsonArray tenants = new JsonArray();
        tenants.add(tenant);
        JsonObject result = new JsonObject();
        result.addProperty("id", string(account, "userId"));
        result.addProperty("firstName", string(account, "name"));
        result.addProperty("lastName", string(account, "lastName"));
        result.addProperty("email", string(account, "email"));
        result.add("tenantDetails", tenants);
        result.addProperty("isAllowChangePassword", true);
        JsonObject body = new JsonObject();
        body.addProperty("hasError", false);
        body.add("errors", new JsonArray());
        body.add("result", result);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }

    /** Name and surname change; a password change needs the current password and a matching new one. */
    private void editProfile(HttpExchange exchange) throws IOException {
        JsonObject account = caller(exchange);
        JsonObject request = body(exchange);
        String failure = null;
        if (account == null) {
            failure = "Please sign in again.";
        } else if (!string(request, "NewPassword").isEmpty() && !string(account, "password").equals(string(request, "Password"))) {
            failure = "The current password is incorrect.";
        } else if (!string(request, "NewPassword").equals(string(request, "ConfirmPassword"))) {
            failure = "The passwords do not match.";
        }
        if (failure != null) {
            // A refused change is an HTTP error whose body is the error model the repository reads ({"message"}).
            BackendStandIn.send(exchange, account == null ? 401 : 400, gson.toJson(message(failure)));
            return;
        }
        if (!string(request, "Name").isEmpty()) {
            account.addProperty("name", string(request, "Name"));
            account.addProperty("lastName", string(request, "LastName"));
        }
        if (!string(request, "NewPassword").isEmpty()) {
            account.addProperty("password", string(request, "NewPassword"));
        }
        account.addProperty("contactPermission", request.has("ContactPermission") && request.get("ContactPermission").getAsBoolean());
        BackendStandIn.send(exchange, 200, gson.toJson(answer("success", message("Your profile has been updated."))));
    }

    /** The multipart upload: the bytes of its part are the caller's picture from now on. */
    private void uploadImage(HttpExchange exchange) throws IOException {
        JsonObject account = caller(exchange);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (account == null || type == null || !type.startsWith("multipart/form-data")) {
            BackendStandIn.send(exchange, 400, "{\"hasError\":true,\"errors\":[\"No image.\"]}");
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf("\r\n--");
        pictures.put(string(account, "email"), java.util.Arrays.copyOfRange(body, start, Math.max(start, end)));
        BackendStandIn.send(exchange, 200, "{\"hasError\":false,\"errors\":[]}");
    }

    private void profileImage(HttpExchange exchange) throws IOException {
        JsonObject account = caller(exchange);
        byte[] picture = account == null ? null : pictures.get(string(account, "email"));
        if (picture == null) {
            BackendStandIn.send(exchange, 404, "{\"hasError\":true,\"errors\":[\"No picture.\"]}");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, picture.length);
        exchange.getResponseBody().write(picture);
    }

    /** The notifications of the user named by the username parameter, newest first. */
    private void notifications(HttpExchange exchange) throws IOException {
        String user = BackendStandIn.query(exchange, "username");
        JsonArray items = new JsonArray();
        JsonElement stored = user == null ? null : notifications.get(user.toLowerCase());
        if (stored != null) {
            java.util.List<JsonElement> list = new java.util.ArrayList<>();
            stored.getAsJsonArray().forEach(list::add);
            list.sort((a, b) -> string(b.getAsJsonObject(), "createdDate").compareTo(string(a.getAsJsonObject(), "createdDate")));
            list.forEach(items::add);
        }
        JsonObject data = new JsonObject();
        data.add("result", items);
        JsonObject body = new JsonObject();
        body.add("data", data);
        BackendStandIn.send(exchange, 200, gson.toJson(body));
    }

    private void pushNotifications(HttpExchange exchange) throws IOException {
        String extId = string(body(exchange), "extId");
        if (extId.isEmpty()) {
            BackendStandIn.send(exchange, 400, "{\"extId\":false}");
            return;
        }
        pushEnabled.put(extId, Boolean.parseBoolean(BackendStandIn.query(exchange, "enabled")));
        BackendStandIn.send(exchange, 200, "{\"extId\":true}");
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
        JsonObject request = body(exchange);
        String email = string(request, "Email").trim();
        String failure = mailFailure(email);
        if (failure != null) {
            BackendStandIn.send(exchange, 200, gson.toJson(answer("fail", message(failure))));
            return;
        }
        mails.add("reset " + email.toLowerCase());
        BackendStandIn.send(exchange, 200, gson.toJson(answer("success", message("A password reset link has been sent to " + email + "."))));
    }

    /** Why a mail request is refused (no account with the e-mail), or null. */
    private String mailFailure(String email) {
        return accounts.containsKey(email.toLowerCase()) ? null : "No account uses this e-mail address.";
    }

    /** The confirmation mail sent again: {"hasError", "errors"} as SendConfirmationMailResponse reads it. */
    private void sendConfirmationMail(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        String email = string(request, "Email").trim();
        String failure = mailFailure(email);
        JsonArray errors = new JsonArray();
        if (failure != null) {
            errors.add(failure);
        } else {
            mails.add("confirm " + email.toLowerCase());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("hasError", failure != null);
        answer.add("errors", errors);
        BackendStandIn.send(exchange, 200, gson.toJson(answer));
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
