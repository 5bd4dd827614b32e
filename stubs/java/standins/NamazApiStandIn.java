// Stand-in for the prayer-times API the namaz module calls (MobileApiService): a small HTTP server on
// loopback (JDK com.sun.net.httpserver). It computes prayer times from each district's position and the
// asked date (sun position, Diyanet angles: fajr 18°, isha 17°, asr shadow factor 1, Turkey time UTC+3),
// religious days and Ramadan from the Hijri calendar, nearest district and mosques by distance, and serves
// the Quran, names, duas, hadith, messages and zikir lists from the data files in stubs/namaz/data.
// Point the app at it with NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl().
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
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
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NamazApiStandIn {
    static final double TZ = 3.0;
    static final double KAABA_LAT = 21.4225;
    static final double KAABA_LNG = 39.8262;
    static final String[] HIJRI_MONTHS = {"Muharrem", "Safer", "Rebiülevvel", "Rebiülahir", "Cemaziyelevvel",
            "Cemaziyelahir", "Recep", "Şaban", "Ramazan", "Şevval", "Zilkade", "Zilhicce"};
    static final Locale TR = Locale.forLanguageTag("tr");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonArray districts;
    private final JsonArray religiousDays;
    private final JsonArray mosques;
    private final JsonObject quran;
    private final JsonObject content;
    public final List<String> requests = new ArrayList<>();

    public NamazApiStandIn() throws IOException {
        this(0, Paths.get(System.getProperty("namaz.stub.data", "stubs/namaz/data")));
    }

    public NamazApiStandIn(int port, Path data) throws IOException {
        districts = read(data, "districts.json").getAsJsonArray();
        religiousDays = read(data, "religious_days.json").getAsJsonArray();
        mosques = read(data, "mosques.json").getAsJsonArray();
        quran = read(data, "quran.json").getAsJsonObject();
        content = read(data, "content.json").getAsJsonObject();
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

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        NamazApiStandIn standIn = new NamazApiStandIn(port, Paths.get(System.getProperty("namaz.stub.data", "stubs/namaz/data")));
        System.out.println("namaz API stand-in at " + standIn.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        synchronized (requests) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        }
        Object data;
        String[] p = path.toLowerCase(Locale.ROOT).split("/");
        try {
            data = route(p, path.split("/"), q);
        } catch (NotFound e) {
            send(ex, 404, e.getMessage(), null);
            return;
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e.getMessage()), null);
            return;
        }
        if (data == null) {
            send(ex, 404, "Unknown endpoint " + path, null);
        } else {
            send(ex, 200, "OK", data);
        }
    }

    private Object route(String[] p, String[] raw, Map<String, String> q) {
        String joined = String.join("/", p);
        if (joined.equals("/api/location/cities")) return cities(q.getOrDefault("query", ""));
        if (p.length == 6 && joined.startsWith("/api/location/cities/")) {
            return nearestDistrict(Double.parseDouble(raw[4]), Double.parseDouble(raw[5]));
        }
        if (p.length == 5 && joined.startsWith("/api/prayertimes/daily/")) {
            return prayerTimes(Integer.parseInt(raw[4]), date(q), 1);
        }
        if (p.length == 5 && joined.startsWith("/api/prayertimes/monthly/")) {
            return prayerTimes(Integer.parseInt(raw[4]), date(q), 30);
        }
        if (joined.equals("/api/religiousday")) return religiousDays(Integer.parseInt(q.get("year")));
        if (joined.equals("/api/main")) {
            return home(date(q), Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
        }
        if (joined.equals("/api/quran/surah")) return surahs(false);
        if (p.length == 5 && joined.startsWith("/api/quran/surah/")) return surah(Integer.parseInt(raw[4]));
        if (joined.equals("/api/quran/juz")) return juzList(false);
        if (p.length == 5 && joined.startsWith("/api/quran/juz/")) return juz(Integer.parseInt(raw[4]));
        if (joined.equals("/api/mosques")) {
            return mosques(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")));
        }
        if (joined.equals("/api/namesofallah")) return withImages(content.getAsJsonArray("names"));
        if (joined.equals("/api/pray/types")) return withImages(content.getAsJsonArray("prayTypes"));
        if (joined.equals("/api/hadith")) return content.getAsJsonArray("hadith");
        if (joined.equals("/api/dailycontent/random")) return listOf(ofDay(content.getAsJsonArray("prayers"), LocalDate.now()));
        if (joined.equals("/api/dailycontent/randomverse")) return listOf(ofDay(content.getAsJsonArray("verses"), LocalDate.now()));
        if (joined.equals("/api/fridaymessages")) return withImages(content.getAsJsonArray("fridayMessages"));
        if (joined.equals("/api/dhikr/types")) return dhikrTypes();
        return null;
    }

    static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    private static LocalDate date(Map<String, String> q) {
        String d = q.get("date");
        return d == null || d.isEmpty() ? LocalDate.now() : LocalDate.parse(d.substring(0, 10));
    }

    // ---- locations ----

    private JsonArray cities(String query) {
        String needle = query.trim().toLowerCase(TR);
        JsonArray out = new JsonArray();
        for (JsonElement e : districts) {
            JsonObject d = e.getAsJsonObject();
            String hay = (d.get("name").getAsString() + " " + d.get("city").getAsString()).toLowerCase(TR);
            if (needle.isEmpty() || hay.contains(needle)) out.add(d);
        }
        return out;
    }

    private JsonObject nearestDistrict(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : districts) {
            JsonObject d = e.getAsJsonObject();
            double km = distanceKm(lat, lng, d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = d;
            }
        }
        if (best == null || bestKm > 300) throw new NotFound("No district near " + lat + "," + lng);
        return best;
    }

    private JsonObject district(int id) {
        for (JsonElement e : districts) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new NotFound("Unknown district " + id);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- prayer times ----

    private JsonArray prayerTimes(int districtId, LocalDate from, int days) {
        JsonObject d = district(districtId);
        double lat = d.get("latitude").getAsDouble();
        double lng = d.get("longitude").getAsDouble();
        JsonArray out = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate day = from.plusDays(i);
            double[] t = times(day, lat, lng);
            JsonObject o = new JsonObject();
            o.addProperty("id", districtId * 100000 + day.getYear() % 100 * 1000 + day.getDayOfYear());
            o.addProperty("diyanetId", d.get("diyanetId").getAsInt());
            o.addProperty("fajr", hm(t[0]));
            o.addProperty("sunrise", hm(t[1]));
            o.addProperty("dhuhr", hm(t[2]));
            o.addProperty("asr", hm(t[3]));
            o.addProperty("maghrib", hm(t[4]));
            o.addProperty("isha", hm(t[5]));
            HijrahDate h = HijrahDate.from(day);
            int hd = h.get(ChronoField.DAY_OF_MONTH), hmo = h.get(ChronoField.MONTH_OF_YEAR), hy = h.get(ChronoField.YEAR);
            o.addProperty("hijriDateShort", String.format(Locale.ROOT, "%d.%d.%d", hd, hmo, hy));
            o.addProperty("hijriDateLong", hd + " " + HIJRI_MONTHS[hmo - 1] + " " + hy);
            o.addProperty("astronomicalSunset", hm(t[4]));
            o.addProperty("astronomicalSunrise", hm(t[1]));
            o.addProperty("qiblaTime", hm(qiblaTime(day, lat, lng, t[1], t[4])));
            o.addProperty("gregorianDateShort", day.toString());
            o.addProperty("gregorianDateLong", day.format(DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", TR)));
            out.add(o);
        }
        return out;
    }

    /** Declination (degrees) and equation of time (hours) for the given Julian day. */
    static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = norm(357.529 + 0.98560028 * d);
        double q = norm(280.459 + 0.98564736 * d);
        double l = norm(q + 1.915 * sin(g) + 0.020 * sin(2 * g));
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15.0;
        double eqt = q / 15.0 - normHours(ra);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        return new double[]{decl, eqt > 12 ? eqt - 24 : eqt < -12 ? eqt + 24 : eqt};
    }

    /** fajr, sunrise, dhuhr, asr, maghrib, isha as hours of the local day (UTC+3). */
    static double[] times(LocalDate day, double lat, double lng) {
        double jd = julian(day) - lng / 360.0;
        double[] s = sun(jd + 0.5);
        double decl = s[0];
        double dhuhr = 12 + TZ - lng / 15.0 - s[1];
        double sunrise = dhuhr - hourAngle(0.833, lat, decl);
        double maghrib = dhuhr + hourAngle(0.833, lat, decl);
        double fajr = dhuhr - hourAngle(18, lat, decl);
        double isha = dhuhr + hourAngle(17, lat, decl);
        double asrAlt = -Math.toDegrees(Math.atan(1.0 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        double asr = dhuhr + hourAngle(asrAlt, lat, decl);
        return new double[]{fajr, sunrise, dhuhr, asr, maghrib, isha};
    }

    /** Hours from noon until the sun is `angle` degrees below the horizon (negative: above). */
    static double hourAngle(double angle, double lat, double decl) {
        double v = (-sin(angle) - sin(lat) * sin(decl)) / (cos(lat) * cos(decl));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, v)))) / 15.0;
    }

    /** Bearing from the position to the Kaaba, degrees clockwise from north. */
    static double qiblaBearing(double lat, double lng) {
        double dLng = Math.toRadians(KAABA_LNG - lng);
        double y = Math.sin(dLng);
        double x = cos(lat) * Math.tan(Math.toRadians(KAABA_LAT)) - sin(lat) * Math.cos(dLng);
        return norm(Math.toDegrees(Math.atan2(y, x)));
    }

    /** The minute of daylight at which the sun stands in the qibla direction (closest azimuth). */
    static double qiblaTime(LocalDate day, double lat, double lng, double sunrise, double sunset) {
        double qibla = qiblaBearing(lat, lng);
        double[] s = sun(julian(day) + 0.5 - lng / 360.0);
        double noon = 12 + TZ - lng / 15.0 - s[1];
        double best = noon, bestDiff = 360;
        for (double h = sunrise; h <= sunset; h += 1 / 60.0) {
            double ha = (h - noon) * 15.0;
            double az = norm(Math.toDegrees(Math.atan2(sin(ha), cos(ha) * sin(lat) - Math.tan(Math.toRadians(s[0])) * cos(lat))) + 180);
            double diff = Math.abs(az - qibla);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = h;
            }
        }
        return best;
    }

    static double julian(LocalDate d) {
        return d.toEpochDay() + 2440587.5;
    }

    static String hm(double hours) {
        int minutes = (int) Math.round(hours * 60);
        return LocalTime.of(0, 0).plusMinutes(((minutes % 1440) + 1440) % 1440).toString();
    }

    private static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    private static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    private static double norm(double deg) {
        return ((deg % 360) + 360) % 360;
    }

    private static double normHours(double h) {
        return ((h % 24) + 24) % 24;
    }

    // ---- calendar and home ----

    private JsonArray religiousDays(int year) {
        List<JsonObject> out = new ArrayList<>();
        HijrahDate start = HijrahDate.from(LocalDate.of(year, 1, 1));
        int firstHijriYear = start.get(ChronoField.YEAR);
        for (int hy = firstHijriYear; hy <= firstHijriYear + 1; hy++) {
            for (JsonElement e : religiousDays) {
                JsonObject r = e.getAsJsonObject();
                LocalDate g = LocalDate.from(HijrahDate.of(hy, r.get("hijriMonth").getAsInt(), r.get("hijriDay").getAsInt()));
                if (g.getYear() != year) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", hy * 10000 + r.get("hijriMonth").getAsInt() * 100 + r.get("hijriDay").getAsInt());
                o.addProperty("hijriDay", r.get("hijriDay").getAsInt());
                o.addProperty("hijriMonth", HIJRI_MONTHS[r.get("hijriMonth").getAsInt() - 1]);
                o.addProperty("hijriYear", hy);
                o.addProperty("gregorianDay", g.getDayOfMonth());
                o.addProperty("gregorianMonth", g.format(DateTimeFormatter.ofPattern("MMMM", TR)));
                o.addProperty("gregorianYear", g.getYear());
                o.addProperty("dayOfWeek", g.format(DateTimeFormatter.ofPattern("EEEE", TR)));
                o.addProperty("gregorianDate", g.toString());
                o.addProperty("religiousDayName", r.get("name").getAsString());
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> o.get("gregorianDate").getAsString()));
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return arr;
    }

    private JsonObject home(LocalDate day, double lat, double lng) {
        JsonObject o = new JsonObject();
        JsonArray upcoming = new JsonArray();
        for (int y = day.getYear(); y <= day.getYear() + 1; y++) {
            for (JsonElement e : religiousDays(y)) {
                String g = e.getAsJsonObject().get("gregorianDate").getAsString();
                if (!LocalDate.parse(g).isBefore(day) && upcoming.size() < 5) upcoming.add(e);
            }
        }
        o.add("religiousDays", upcoming);
        JsonObject hadith = ofDay(content.getAsJsonArray("hadith"), day);
        JsonObject dayHadith = new JsonObject();
        dayHadith.addProperty("dayOfYear", String.valueOf(day.getDayOfYear()));
        dayHadith.addProperty("hadith", hadith.get("content").getAsString());
        dayHadith.addProperty("hadithSource", hadith.get("source").getAsString());
        dayHadith.addProperty("imageUrl", "");
        o.add("dayHadith", listOf(dayHadith));
        o.add("dayVerse", ofDay(content.getAsJsonArray("verses"), day));
        o.add("dayPrayer", ofDay(content.getAsJsonArray("prayers"), day));
        o.add("fridayMessage", withImages(content.getAsJsonArray("fridayMessages")).get(day.getDayOfYear() % 3).getAsJsonObject());
        o.addProperty("kabeLiveStreamLink", content.has("kabeLiveStreamLink") ? content.get("kabeLiveStreamLink").getAsString() : "");
        JsonArray iftar = new JsonArray();
        for (String city : new String[]{"İstanbul", "Ankara", "İzmir"}) {
            for (JsonElement e : districts) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("city").getAsString().equals(city)) {
                    JsonObject i = new JsonObject();
                    i.addProperty("city", city);
                    i.addProperty("maghrib", hm(times(day, d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble())[4]));
                    iftar.add(i);
                    break;
                }
            }
        }
        o.add("sampleIftarTime", iftar);
        HijrahDate h = HijrahDate.from(day);
        int hy = h.get(ChronoField.YEAR);
        LocalDate ramadanStart = LocalDate.from(HijrahDate.of(hy, 9, 1));
        if (ramadanStart.plusDays(30).isBefore(day)) ramadanStart = LocalDate.from(HijrahDate.of(hy + 1, 9, 1));
        LocalDate ramadanEnd = LocalDate.from(HijrahDate.of(HijrahDate.from(ramadanStart).get(ChronoField.YEAR), 10, 1)).minusDays(1);
        o.addProperty("ramadanStartDate", ramadanStart + "T00:00:00");
        o.addProperty("ramadanEndDate", ramadanEnd + "T00:00:00");
        JsonArray menus = new JsonArray();
        String[] names = {"namaz_vakitleri", "kible_bulucu", "kuran", "zikir", "dua", "cami"};
        for (int i = 0; i < names.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", i + 1);
            m.addProperty("name", names[i]);
            m.addProperty("isActive", true);
            menus.add(m);
        }
        o.add("menus", menus);
        return o;
    }

    private static JsonObject ofDay(JsonArray items, LocalDate day) {
        JsonObject o = items.get(day.getDayOfYear() % items.size()).getAsJsonObject().deepCopy();
        o.addProperty("dayOfYear", String.valueOf(day.getDayOfYear()));
        if (!o.has("imageUrl")) o.addProperty("imageUrl", "");
        return o;
    }

    private static JsonArray listOf(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray withImages(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.has("imageUrl")) o.addProperty("imageUrl", "");
            out.add(o);
        }
        return out;
    }

    private JsonArray dhikrTypes() {
        JsonArray out = withImages(content.getAsJsonArray("dhikrTypes"));
        for (JsonElement e : out) {
            JsonArray list = new JsonArray();
            for (JsonElement z : e.getAsJsonObject().getAsJsonArray("dhikr")) {
                JsonObject o = z.getAsJsonObject().deepCopy();
                o.addProperty("imageUrl", "");
                list.add(o);
            }
            e.getAsJsonObject().add("dhikr", list);
        }
        return out;
    }

    // ---- Quran and mosques ----

    private List<JsonObject> verses(JsonObject s) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray vs = s.getAsJsonArray("verses");
        int sid = s.get("id").getAsInt();
        int juz = s.get("juz").getAsInt();
        for (int i = 0; i < vs.size(); i++) {
            JsonArray v = vs.get(i).getAsJsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("id", sid * 1000 + i + 1);
            o.addProperty("text", v.get(0).getAsString());
            o.addProperty("transliteration", v.get(1).getAsString());
            o.addProperty("translation", v.get(2).getAsString());
            o.addProperty("surahIndex", i + 1);
            o.addProperty("juzIndex", i + 1);
            o.addProperty("surahId", sid);
            o.addProperty("juzId", juz);
            o.addProperty("vmsContentId", "");
            o.addProperty("soundUrl", "");
            out.add(o);
        }
        return out;
    }

    private JsonObject surahJson(JsonObject s, boolean withVerses) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "transliteration", "translation", "type"}) o.add(k, s.get(k));
        o.addProperty("startJuz", s.get("juz").getAsInt());
        o.addProperty("endJuz", s.get("juz").getAsInt());
        o.addProperty("totalVerses", s.getAsJsonArray("verses").size());
        o.addProperty("imageUrl", "");
        if (withVerses) o.add("verses", gson.toJsonTree(verses(s)));
        return o;
    }

    private JsonArray surahs(boolean withVerses) {
        JsonArray out = new JsonArray();
        for (JsonElement e : quran.getAsJsonArray("surahs")) out.add(surahJson(e.getAsJsonObject(), withVerses));
        return out;
    }

    private JsonObject surah(int id) {
        for (JsonElement e : quran.getAsJsonArray("surahs")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return surahJson(e.getAsJsonObject(), true);
        }
        throw new NotFound("Unknown surah " + id);
    }

    private JsonArray juzList(boolean withVerses) {
        JsonArray out = new JsonArray();
        for (JsonElement e : quran.getAsJsonArray("juz")) out.add(juzJson(e.getAsJsonObject(), withVerses));
        return out;
    }

    private JsonObject juzJson(JsonObject j, boolean withVerses) {
        int id = j.get("id").getAsInt();
        List<JsonObject> vs = new ArrayList<>();
        for (JsonElement e : quran.getAsJsonArray("surahs")) {
            if (e.getAsJsonObject().get("juz").getAsInt() == id) vs.addAll(verses(e.getAsJsonObject()));
        }
        for (int i = 0; i < vs.size(); i++) vs.get(i).addProperty("juzIndex", i + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("totalVerses", vs.size());
        o.add("startPage", j.get("startPage"));
        o.add("endPage", j.get("endPage"));
        if (withVerses) o.add("verses", gson.toJsonTree(vs));
        return o;
    }

    private JsonObject juz(int id) {
        for (JsonElement e : quran.getAsJsonArray("juz")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return juzJson(e.getAsJsonObject(), true);
        }
        throw new NotFound("Unknown juz " + id);
    }

    private JsonArray mosques(double lat, double lng) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : mosques) {
            JsonObject m = e.getAsJsonObject();
            if (distanceKm(lat, lng, m.get("latitude").getAsDouble(), m.get("longitude").getAsDouble()) <= 25) near.add(m);
        }
        near.sort(Comparator.comparingDouble(m -> distanceKm(lat, lng, m.get("latitude").getAsDouble(), m.get("longitude").getAsDouble())));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return out;
    }

    // ---- plumbing ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void send(HttpExchange ex, int status, String message, Object data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("devMessage", message);
        body.add("data", data == null ? null : gson.toJsonTree(data));
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
