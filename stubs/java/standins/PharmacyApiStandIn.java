// Stand-in for the pharmacy API the pharmacy sub-app calls (DutyPharmacyApi): a small HTTP server on
// loopback (JDK com.sun.net.httpserver). It answers from the data files in stubs/pharmacy/data: cities
// and districts, pharmacies with positions and duty flags, sponsor companies with branches, hospitals,
// public holidays and sponsor advertisements. Lists by position hold what lies within the asked radius
// (metres), nearest first, grouped by district; the holiday check compares the asked date with the
// holiday ranges. Point the app at it with the system property pharmacy.api.url = standIn.baseUrl().
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class PharmacyApiStandIn {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonArray districts;
    private final JsonArray pharmacies;
    private final JsonArray companies;
    private final JsonArray hospitals;
    private final JsonArray holidays;
    private final JsonObject sponsors;
    public final List<String> requests = new ArrayList<>();

    public PharmacyApiStandIn() throws IOException {
        this(0, Paths.get(System.getProperty("pharmacy.stub.data", "stubs/pharmacy/data")));
    }

    public PharmacyApiStandIn(int port, Path data) throws IOException {
        districts = read(data, "districts.json").getAsJsonArray();
        pharmacies = read(data, "pharmacies.json").getAsJsonArray();
        companies = read(data, "companies.json").getAsJsonArray();
        hospitals = read(data, "hospitals.json").getAsJsonArray();
        holidays = read(data, "holidays.json").getAsJsonArray();
        sponsors = read(data, "sponsors.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        synchronized (requests) {
            requests.add(path + (query.isEmpty() ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        }
        try {
            if (path.startsWith("/sponsor/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", solidPng(path.contains("nav") ? 0xFF1565C0 : 0xFFE00001));
                return;
            }
            JsonObject body;
            if (path.equals("/api/cities")) {
                body = ok(cities());
            } else if (path.equals("/api/settings/holiday")) {
                body = ok(holiday(query.get("date")));
            } else if (path.equals("/api/poi/geo")) {
                body = ok(pharmaciesNear(number(query, "lat"), number(query, "lon"), number(query, "radius")));
            } else if (path.startsWith("/api/poi/district/")) {
                JsonObject district = district(Integer.parseInt(path.substring("/api/poi/district/".length())));
                JsonArray data = new JsonArray();
                if (district != null) {
                    data.add(pharmacyDistrict(district, pharmaciesOf(district, null)));
                }
                body = ok(data);
            } else if (path.equals("/api/hospital/by-location")) {
                body = ok(hospitalsNear(number(query, "lat"), number(query, "lon"), number(query, "radius")));
            } else if (path.equals("/api/hospital/by-district")) {
                JsonObject district = district((int) number(query, "districtId"));
                body = ok(district == null ? null : hospitalDistrict(district, hospitalsOf(district, null)));
            } else if (path.startsWith("/api/sponsoradvertisement/")) {
                body = ok(sponsorsFor(path.substring("/api/sponsoradvertisement/".length())));
            } else {
                send(exchange, 404, "application/json", error("Not found: " + path));
                return;
            }
            send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", error(String.valueOf(e.getMessage())));
        }
    }

    private JsonArray cities() {
        Map<Integer, JsonObject> byCity = new LinkedHashMap<>();
        for (JsonElement element : districts) {
            JsonObject district = element.getAsJsonObject();
            int cityId = district.get("cityId").getAsInt();
            JsonObject city = byCity.computeIfAbsent(cityId, id -> {
                JsonObject created = new JsonObject();
                created.addProperty("id", id);
                created.addProperty("name", district.get("cityName").getAsString());
                created.add("districts", new JsonArray());
                return created;
            });
            JsonObject entry = new JsonObject();
            entry.addProperty("id", district.get("id").getAsInt());
            entry.addProperty("cityId", cityId);
            entry.addProperty("name", district.get("name").getAsString());
            entry.addProperty("latitude", district.get("latitude").getAsDouble());
            entry.addProperty("longitude", district.get("longitude").getAsDouble());
            city.getAsJsonArray("districts").add(entry);
        }
        JsonArray result = new JsonArray();
        byCity.values().forEach(result::add);
        return result;
    }

    private JsonObject holiday(String date) {
        if (date == null) {
            throw new IllegalArgumentException("date is required");
        }
        LocalDateTime at = LocalDateTime.parse(date, DATE_TIME);
        JsonArray matching = new JsonArray();
        for (JsonElement element : holidays) {
            JsonObject holiday = element.getAsJsonObject();
            LocalDateTime start = LocalDateTime.parse(holiday.get("startDate").getAsString(), DATE_TIME);
            LocalDateTime end = LocalDateTime.parse(holiday.get("endDate").getAsString(), DATE_TIME);
            if (!at.isBefore(start) && !at.isAfter(end)) {
                matching.add(holiday);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isHoliday", matching.size() > 0);
        data.add("holidays", matching);
        return data;
    }

    /** Districts with their pharmacies (and sponsor branches) inside the radius, nearest first. */
    private JsonArray pharmaciesNear(double lat, double lon, double radiusMetres) {
        JsonArray result = new JsonArray();
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonElement element : districts) {
            ordered.add(element.getAsJsonObject());
        }
        ordered.sort(Comparator.comparingDouble(d -> distanceKm(lat, lon, d)));
        for (JsonObject district : ordered) {
            List<JsonObject> inside = pharmaciesOf(district, new double[]{lat, lon, radiusMetres});
            List<JsonObject> branches = branchesOf(district, new double[]{lat, lon, radiusMetres});
            if (!inside.isEmpty() || !branches.isEmpty()) {
                JsonObject entry = pharmacyDistrict(district, inside);
                entry.add("companies", companiesWith(branches, lat, lon));
                result.add(entry);
            }
        }
        return result;
    }

    private List<JsonObject> pharmaciesOf(JsonObject district, double[] circle) {
        List<JsonObject> result = new ArrayList<>();
        int districtId = district.get("id").getAsInt();
        double fromLat = circle != null ? circle[0] : district.get("latitude").getAsDouble();
        double fromLon = circle != null ? circle[1] : district.get("longitude").getAsDouble();
        for (JsonElement element : pharmacies) {
            JsonObject source = element.getAsJsonObject();
            if (source.get("districtId").getAsInt() != districtId) {
                continue;
            }
            double distance = distanceKm(fromLat, fromLon, source);
            if (circle != null && distance * 1000 > circle[2]) {
                continue;
            }
            JsonObject pharmacy = new JsonObject();
            pharmacy.addProperty("id", source.get("id").getAsInt());
            pharmacy.addProperty("name", source.get("name").getAsString());
            pharmacy.addProperty("address", source.get("address").getAsString());
            pharmacy.addProperty("directions", source.get("directions").getAsString());
            pharmacy.addProperty("phone", source.get("phone").getAsString());
            pharmacy.addProperty("latitude", source.get("latitude").getAsDouble());
            pharmacy.addProperty("longitude", source.get("longitude").getAsDouble());
            pharmacy.addProperty("distance", distance);
            pharmacy.addProperty("districtId", districtId);
            pharmacy.addProperty("districtName", district.get("name").getAsString());
            pharmacy.addProperty("cityId", district.get("cityId").getAsInt());
            pharmacy.addProperty("cityName", district.get("cityName").getAsString());
            pharmacy.addProperty("town", district.get("name").getAsString());
            boolean onDuty = source.get("onDuty").getAsBoolean();
            pharmacy.addProperty("isOnDuty", onDuty);
            if (onDuty) {
                pharmacy.add("pharmacyDutyStart", source.get("dutyStart"));
                pharmacy.add("pharmacyDutyEnd", source.get("dutyEnd"));
            }
            result.add(pharmacy);
        }
        result.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
        return result;
    }

    private List<JsonObject> branchesOf(JsonObject district, double[] circle) {
        List<JsonObject> result = new ArrayList<>();
        int districtId = district.get("id").getAsInt();
        for (JsonElement companyElement : companies) {
            for (JsonElement element : companyElement.getAsJsonObject().getAsJsonArray("branches")) {
                JsonObject branch = element.getAsJsonObject();
                if (branch.get("districtId").getAsInt() == districtId
                        && distanceKm(circle[0], circle[1], branch) * 1000 <= circle[2]) {
                    result.add(branch);
                }
            }
        }
        return result;
    }

    private JsonArray companiesWith(List<JsonObject> branches, double lat, double lon) {
        JsonArray result = new JsonArray();
        for (JsonElement companyElement : companies) {
            JsonObject company = companyElement.getAsJsonObject();
            JsonArray own = new JsonArray();
            for (JsonObject branch : branches) {
                if (branch.get("companyId").getAsInt() == company.get("id").getAsInt()) {
                    JsonObject copy = branch.deepCopy();
                    copy.addProperty("distance", distanceKm(lat, lon, branch));
                    own.add(copy);
                }
            }
            if (own.size() > 0) {
                JsonObject copy = company.deepCopy();
                copy.add("branches", own);
                result.add(copy);
            }
        }
        return result;
    }

    private JsonObject pharmacyDistrict(JsonObject district, List<JsonObject> list) {
        JsonObject entry = districtHeader(district);
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        entry.add("pharmacies", array);
        entry.add("companies", new JsonArray());
        return entry;
    }

    private JsonArray hospitalsNear(double lat, double lon, double radiusMetres) {
        JsonArray result = new JsonArray();
        for (JsonElement element : districts) {
            JsonObject district = element.getAsJsonObject();
            List<JsonObject> inside = hospitalsOf(district, new double[]{lat, lon, radiusMetres});
            if (!inside.isEmpty()) {
                result.add(hospitalDistrict(district, inside));
            }
        }
        return result;
    }

    private List<JsonObject> hospitalsOf(JsonObject district, double[] circle) {
        List<JsonObject> result = new ArrayList<>();
        int districtId = district.get("id").getAsInt();
        double fromLat = circle != null ? circle[0] : district.get("latitude").getAsDouble();
        double fromLon = circle != null ? circle[1] : district.get("longitude").getAsDouble();
        for (JsonElement element : hospitals) {
            JsonObject source = element.getAsJsonObject();
            if (source.get("districtId").getAsInt() != districtId) {
                continue;
            }
            double distance = distanceKm(fromLat, fromLon, source);
            if (circle != null && distance * 1000 > circle[2]) {
                continue;
            }
            JsonObject hospital = source.deepCopy();
            hospital.addProperty("distance", distance);
            hospital.addProperty("districtName", district.get("name").getAsString());
            hospital.addProperty("cityId", district.get("cityId").getAsInt());
            hospital.addProperty("cityName", district.get("cityName").getAsString());
            result.add(hospital);
        }
        result.sort(Comparator.comparingDouble(h -> h.get("distance").getAsDouble()));
        return result;
    }

    private JsonObject hospitalDistrict(JsonObject district, List<JsonObject> list) {
        JsonObject entry = districtHeader(district);
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        entry.add("hospitals", array);
        return entry;
    }

    private JsonArray sponsorsFor(String appName) {
        JsonArray result = new JsonArray();
        JsonElement list = sponsors.get(URLDecoder.decode(appName, StandardCharsets.UTF_8));
        if (list != null) {
            String base = baseUrl();
            for (JsonElement element : list.getAsJsonArray()) {
                result.add(JsonParser.parseString(element.toString().replace("{base}", base)));
            }
        }
        return result;
    }

    private JsonObject district(int id) {
        for (JsonElement element : districts) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject districtHeader(JsonObject district) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", district.get("id").getAsInt());
        entry.addProperty("name", district.get("name").getAsString());
        entry.addProperty("cityId", district.get("cityId").getAsInt());
        entry.addProperty("cityName", district.get("cityName").getAsString());
        entry.addProperty("latitude", district.get("latitude").getAsDouble());
        entry.addProperty("longitude", district.get("longitude").getAsDouble());
        return entry;
    }

    /** Great-circle distance in kilometres (haversine, mean Earth radius). */
    static double distanceKm(double lat, double lon, JsonObject place) {
        double lat2 = place.get("latitude").getAsDouble();
        double lon2 = place.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat);
        double dLon = Math.toRadians(lon2 - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null) {
            throw new IllegalArgumentException(name + " is required");
        }
        return Double.parseDouble(value);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.put(key, value);
        }
        return result;
    }

    private JsonObject ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("devMessage", "OK");
        body.addProperty("status", 200);
        return body;
    }

    private byte[] error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("devMessage", message);
        body.addProperty("status", 400);
        return gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 16x16 single-colour PNG (ARGB colour), for the sponsor banner images. */
    private static byte[] solidPng(int argb) throws IOException {
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write((argb >> 16) & 0xFF);
                raw.write((argb >> 8) & 0xFF);
                raw.write(argb & 0xFF);
                raw.write((argb >>> 24) & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 6)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
