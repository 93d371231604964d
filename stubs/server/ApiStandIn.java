package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the IPTV provider's server, used by the tests and the start launcher.
 * It answers the API of app/api/ApiService.java from the data file beside it (data.json), in the
 * envelope app/api/DecryptingInterceptor.java reads: {"status":true,"message":..,"data":
 * base64(AES/CBC/PKCS5Padding(utf8(json)))} with the key and IV the caller passes, or
 * {"status":false,"message":..}. It keeps what clients send (messages, reads, reports, favourite
 * and watch-status sync), serves the programmes as XMLTV and answers the stream paths the app
 * builds from the login's Server. Every account answers status "Expired" until activate(username).
 * It also serves plain placeholder images (images/{kind}-{n}.png: a PNG of the size under "images"
 * in the data file, which also names the empty image fields each kind fills; the n-th item filled
 * gets the kind's colour turned in hue by n steps, inside a frame of a darker shade)
 * and each theme's archive (themes/{id}.zip, built from the theme's "manifest"). The data names
 * them by paths starting with "/images/" or "/themes/", which go out as absolute URLs at the
 * address the client reached the stand-in by (its Host header).
 */
public final class ApiStandIn {
    private static final DateTimeFormatter EXPIRES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss '+0000'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final String[] USER_FIELDS = {"username", "password", "auth", "exp_date", "is_trial", "active_cons", "created_at", "max_connections"};
    private static final String JSON = "application/json; charset=utf-8";
    private static final byte[] NOT_FOUND = "Not Found".getBytes(UTF_8);
    /** 20 MPEG-TS null packets: 188 bytes each, sync 0x47, PID 0x1FFF, payload only. */
    private static final byte[] TS = new byte[188 * 20];

    static {
        Arrays.fill(TS, (byte) 0xFF);
        for (int i = 0; i < TS.length; i += 188) {
            TS[i] = 0x47;
            TS[i + 1] = 0x1F;
            TS[i + 3] = 0x10;
        }
    }

    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** access token -> username */
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> active = new HashSet<>();
    /** accounts answering status "Blocked" while set (a test's own call) */
    private final Set<String> blocked = new HashSet<>();
    /** the APK a newer config version announces (a test's own call); null: no update */
    private File update;
    /** username -> that account's conversation, seeded from the data file */
    private final Map<String, JsonArray> messages = new HashMap<>();
    /** "username/kind" (favorites, movies, series) -> item key -> stored item */
    private final Map<String, Map<String, JsonObject>> synced = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Set<String> xmltvPaths = new HashSet<>();
    /** "METHOD path" of every request, in order */
    private final List<String> requests = new ArrayList<>();
    /** API paths answered with a refusal while set (a test's own call) */
    private final Set<String> refused = new HashSet<>();
    /** "table/id" of the items remove() took out of the answers; tests only. */
    private final Set<String> removed = new HashSet<>();
    private int nextMessageId = 1;
    private volatile HttpServer server;

    /** A refused request, answered as {"status":false,"message":...}. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public ApiStandIn(byte[] key, byte[] iv, File dataFile) {
        this.key = new SecretKeySpec(key.clone(), "AES");
        this.iv = new IvParameterSpec(iv.clone());
        cipher(Cipher.ENCRYPT_MODE);
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> kind : data.has("images") ? data.getAsJsonObject("images").entrySet() : new JsonObject().entrySet()) {
            int[] filled = {0};
            for (JsonElement field : kind.getValue().getAsJsonObject().getAsJsonArray("fills")) {
                fill(data, field.getAsString().split("\\."), 0, () -> "/images/" + kind.getKey() + "-" + filled[0]++ + ".png");
            }
        }
        for (JsonObject account : objects(arr("accounts"))) {
            for (JsonObject m : objects(account.has("messages") ? account.getAsJsonArray("messages") : new JsonArray())) {
                nextMessageId = Math.max(nextMessageId, m.get("id").getAsInt() + 1);
            }
        }
    }

    /** Binds 127.0.0.1 on a free port and returns the base URL, ending in '/'. */
    public String start() {
        return start(0);
    }

    /** Binds 127.0.0.1 on the given port (0: a free one) and returns the base URL, ending in '/'. */
    public String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The only way an account becomes "Active" in login and profile answers. */
    public synchronized void activate(String username) {
        if (account(username) == null) {
            throw new IllegalArgumentException("Unknown account: " + username);
        }
        active.add(username);
    }

    /** Test-only (called only from tests): while on, the account answers status "Blocked". */
    public synchronized void block(String username, boolean on) {
        if (on) blocked.add(username); else blocked.remove(username);
    }

    /**
     * Test-only (called only from tests): the app config announces a newer version whose APK is
     * this file, served at update.apk (Not Found while the file is missing); null: no update.
     */
    public synchronized void update(File apk) {
        update = apk;
    }

    /** Also serves the XMLTV at this path (relative to the base URL), besides any path ending in xmltv.php. */
    public synchronized void xmltvPath(String path) {
        xmltvPaths.add(path.replaceFirst("^/+", ""));
    }

    /** While on, the API path (e.g. "app-configs") is refused; for the tests' error paths. */
    public synchronized void refuse(String path, boolean on) {
        if (on) refused.add(path); else refused.remove(path);
    }

    /** The requests received so far ("METHOD path"), for the tests. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * Test-only (called only from tests): answers as if the table (categories, channels, movies,
     * series) had no item with this id, until restore().
     */
    public synchronized void remove(String table, int id) {
        removed.add(table + "/" + id);
    }

    /** Test-only (called only from tests): answers with every item again. */
    public synchronized void restore() {
        removed.clear();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            requests.add(method + " " + path);
            String[] p = path.split("/");
            if (method.equals("GET") && (path.endsWith("xmltv.php") || xmltvPaths.contains(path))) {
                send(ex, 200, "application/xml; charset=utf-8", xmltv().getBytes(UTF_8));
            } else if (method.equals("GET") && path.equals("update.apk") && update != null && update.isFile()) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(update.toPath()));
            } else if (method.equals("GET") && p.length == 2 && p[0].equals("images") && images(p[1]) != null) {
                send(ex, 200, "image/png", images(p[1]));
            } else if (method.equals("GET") && p.length == 2 && p[0].equals("themes") && p[1].endsWith(".zip")
                    && one(arr("themes"), "id", p[1].substring(0, p[1].length() - 4)) != null) {
                send(ex, 200, "application/zip", themeArchive(one(arr("themes"), "id", p[1].substring(0, p[1].length() - 4))));
            } else if (p.length >= 4 && p[p.length - 1].contains(".") && Arrays.asList("live", "movie", "series", "timeshift").contains(p[0])) {
                stream(ex, method, p);
            } else {
                JsonObject body = new JsonObject();
                try {
                    Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                    JsonElement answer = api(method, p, form(ex.getRequestURI().getRawQuery()), form,
                            ex.getRequestHeaders().getFirst("Authorization"));
                    if (answer == null) {
                        send(ex, 404, "text/plain; charset=utf-8", NOT_FOUND);
                        return;
                    }
                    body.addProperty("status", true);
                    body.addProperty("message", "Success");
                    String host = ex.getRequestHeaders().getFirst("Host");
                    body.addProperty("data", encrypt(served(answer, "http://" + (host != null ? host : ex.getLocalAddress().getHostString() + ":" + port()) + "/").toString()));
                } catch (RuntimeException e) {
                    body.addProperty("status", false);
                    body.addProperty("message", e instanceof Refused ? e.getMessage() : "Bad request");
                }
                send(ex, 200, JSON, body.toString().getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** The plain "data" of an API answer, or null for an unknown path. */
    private JsonElement api(String method, String[] p, Map<String, String> q, Map<String, String> f, String authorization) {
        int n = p.length;
        String id = p[n - 1];
        if (refused.contains(String.join("/", p))) throw new Refused("Unavailable");
        switch (method + " " + String.join("/", p)) {
            case "POST auth/login":
                return login(f);
            case "GET profile": {
                JsonObject profile = new JsonObject();
                profile.add("user", user(account(user(authorization))));
                profile.add("server", server());
                return profile;
            }
            case "GET app-configs":
                return update == null ? data.get("app_config") : announced();
            case "GET catalogues":
                return arr("apps");
            case "GET sections":
                return without(arr("sections"), "items");
            case "GET themes":
                return without(arr("themes"), "manifest");
            case "GET players":
                return arr("players");
            case "GET event-categories":
                return arr("event_categories");
            case "GET stream-categories": {
                JsonArray out = new JsonArray();
                String type = type(q);
                objects(arr("categories")).stream().filter(c -> c.get("category_type").getAsString().equals(type)).forEach(out::add);
                return out;
            }
            case "GET streams":
                switch (type(q)) {
                    case "live":
                        return arr("channels");
                    case "movie":
                        return without(arr("movies"), "info");
                    default:
                        return without(arr("series"), "seasons");
                }
            case "GET sports-events/schedule-dates":
                return scheduleDates(null);
            case "POST event-categories/getByDate":
                return events(text(f, "date"), text(f, "category_id"));
            case "GET messages":
                return messages(user(authorization));
            case "POST messages/send":
                return sendMessage(user(authorization), secret(f, "data"));
            case "POST report": {
                JsonObject report = JsonParser.parseString(secret(f, "data")).getAsJsonObject();
                report.addProperty("username", user(authorization));
                reports.add(report);
                return report;
            }
            case "POST favorites/sync": {
                Map<String, JsonObject> store = store(user(authorization), "favorites");
                for (JsonObject o : objects(JsonParser.parseString(secret(f, "data")).getAsJsonArray())) {
                    merge(store, o.get("type").getAsString() + ":" + o.get("reference").getAsString(), o);
                }
                return changedSince(store, q);
            }
            case "POST watching/sync": {
                String user = user(authorization);
                JsonObject in = JsonParser.parseString(secret(f, "data")).getAsJsonObject();
                JsonObject out = new JsonObject();
                for (String kind : new String[]{"movies", "series"}) {
                    Map<String, JsonObject> store = store(user, kind);
                    for (JsonObject o : objects(in.has(kind) ? in.getAsJsonArray(kind) : new JsonArray())) {
                        merge(store, o.get(kind.equals("movies") ? "movie_id" : "episode_id").getAsString(), o);
                    }
                    out.add(kind, changedSince(store, q));
                }
                return out;
            }
            default:
                break;
        }
        switch (method + " " + String.join("/", Arrays.copyOf(p, n - 1))) {
            case "GET apps":
                return found(one(arr("apps"), "id", id));
            case "GET sections": {
                JsonObject section = found(one(arr("sections"), "id", id));
                return section.has("items") ? section.get("items") : new JsonArray();
            }
            case "GET themes/get": {
                JsonObject theme = found(one(arr("themes"), "id", id)).deepCopy();
                theme.remove("manifest");
                return theme;
            }
            case "GET streams/catchups":
                return catchups(id);
            case "GET movies/show":
                return withInfo(found(one(arr("movies"), "stream_id", id)).getAsJsonObject("info"));
            case "GET series/info": {
                JsonObject info = found(one(arr("series"), "series_id", id)).deepCopy();
                info.addProperty("seasons_count", info.remove("seasons").getAsJsonArray().size());
                return withInfo(info);
            }
            case "GET series/seasons": {
                // Season and episode lists go out as plain arrays: ApiService declares
                // Response<List<Season>> / Response<List<Episode>>, while Season.Desrializer and
                // Episode.Desrializer (which unwrap {"seasons":[..]} / {"episodes":[..]}) are typed
                // JsonDeserializer<List<? extends Season>>, a type that is not List<Season>, and
                // nothing in the checkout registers them. The info objects carry their fields both
                // at top level and under "info", which either MovieInfo/SeriesInfo reading accepts.
                JsonArray out = new JsonArray();
                for (JsonObject season : objects(found(one(arr("series"), "series_id", id)).getAsJsonArray("seasons"))) {
                    JsonObject copy = season.deepCopy();
                    copy.addProperty("episode_count", copy.remove("episodes").getAsJsonArray().size());
                    out.add(copy);
                }
                return out;
            }
            case "GET sports-events/get":
                return events(id, null);
            case "GET event-categories/schedule-dates":
                return scheduleDates(id);
            case "GET messages/read":
                return readMessages(user(authorization), id);
            default:
                break;
        }
        if (method.equals("GET") && n == 4 && p[0].equals("series") && p[1].equals("episodes")) {
            // {season} is matched against the season id, then against the season number.
            JsonArray seasons = found(one(arr("series"), "series_id", p[2])).getAsJsonArray("seasons");
            JsonObject season = one(seasons, "id", id);
            season = found(season != null ? season : one(seasons, "season_number", id));
            JsonArray out = new JsonArray();
            for (JsonObject episode : objects(season.getAsJsonArray("episodes"))) {
                JsonObject copy = episode.deepCopy();
                copy.add("season", season.get("season_number"));
                out.add(copy);
            }
            return out;
        }
        return null;
    }

    private JsonObject login(Map<String, String> f) {
        secret(f, "app_id"); // only decrypted: the app id is the client's package name
        String username = secret(f, "username");
        JsonObject account = account(username);
        if (account == null || !account.get("password").getAsString().equals(secret(f, "password"))) {
            throw new Refused("Invalid username or password");
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, username);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.addProperty("token_type", "Bearer");
        r.addProperty("expires_at", LocalDateTime.now(ZoneOffset.UTC).plusYears(1).format(EXPIRES));
        r.addProperty("status", true);
        r.add("user", user(account));
        r.add("server", server());
        return r;
    }

    /** The app config with the next version, whose APK is at update.apk. */
    private JsonObject announced() {
        JsonObject config = data.getAsJsonObject("app_config").deepCopy();
        config.addProperty("version", config.get("version").getAsInt() + 1);
        config.addProperty("apk_file", "http://127.0.0.1:" + port() + "/update.apk");
        return config;
    }

    /** The username behind an "Authorization: Bearer <token>" header. */
    private String user(String authorization) {
        String user = authorization == null ? null : tokens.get(authorization.substring(authorization.lastIndexOf(' ') + 1));
        if (user == null) {
            throw new Refused("Unauthenticated");
        }
        return user;
    }

    private JsonObject user(JsonObject account) {
        JsonObject u = new JsonObject();
        for (String k : USER_FIELDS) {
            if (account.has(k)) {
                u.add(k, account.get(k));
            }
        }
        String name = account.get("username").getAsString();
        u.addProperty("status", blocked.contains(name) ? "Blocked" : active.contains(name) ? "Active" : "Expired");
        return u;
    }

    private JsonObject server() {
        JsonObject s = data.getAsJsonObject("server").deepCopy();
        s.addProperty("url", "127.0.0.1");
        s.addProperty("port", port());
        s.addProperty("https_port", port());
        s.addProperty("server_protocol", "http");
        return s;
    }

    private JsonObject account(String username) {
        return one(arr("accounts"), "username", username);
    }

    private JsonArray messages(String user) {
        return messages.computeIfAbsent(user, u -> {
            JsonObject account = account(u);
            JsonArray list = new JsonArray();
            for (JsonObject m : objects(account.has("messages") ? account.getAsJsonArray("messages") : new JsonArray())) {
                JsonObject copy = m.deepCopy();
                copy.add("conversation_id", account.get("conversation_id"));
                list.add(copy);
            }
            return list;
        });
    }

    private JsonObject sendMessage(String user, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.add("conversation_id", account(user).get("conversation_id"));
        m.addProperty("sender", "User");
        m.addProperty("message", text);
        m.addProperty("created_at", System.currentTimeMillis());
        m.addProperty("is_read", true);
        messages(user).add(m);
        return m;
    }

    /** Marks one message read, or with "all" / -1 every Reseller message. */
    private JsonElement readMessages(String user, String id) {
        boolean all = id.equals("all") || id.equals("-1");
        boolean found = false;
        for (JsonObject m : objects(messages(user))) {
            if (all ? m.get("sender").getAsString().equals("Reseller") : m.get("id").getAsString().equals(id)) {
                m.addProperty("is_read", true);
                found = true;
            }
        }
        if (!all && !found) {
            throw new Refused("Message not found");
        }
        return new JsonPrimitive(true);
    }

    private Map<String, JsonObject> store(String user, String kind) {
        return synced.computeIfAbsent(user + "/" + kind, k -> new LinkedHashMap<>());
    }

    /** Keeps the posted item unless the stored one was updated later; its dates are kept as ISO-8601. */
    private static void merge(Map<String, JsonObject> store, String key, JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("created_at", ISO.format(Instant.ofEpochMilli(millis(item.get("created_at")))));
        copy.addProperty("updated_at", ISO.format(Instant.ofEpochMilli(millis(item.get("updated_at")))));
        JsonObject old = store.get(key);
        if (old == null || millis(copy.get("updated_at")) > millis(old.get("updated_at"))) {
            store.put(key, copy);
        }
    }

    /** The stored items updated after ?time= (epoch ms, as the client keeps updatedAt). */
    private static JsonArray changedSince(Map<String, JsonObject> store, Map<String, String> q) {
        long since = Long.parseLong(q.getOrDefault("time", "0"));
        JsonArray out = new JsonArray();
        store.values().stream().filter(o -> millis(o.get("updated_at")) > since).forEach(out::add);
        return out;
    }

    /** A date as the client's Gson may write it: epoch ms, Gson's default text, ISO-8601 or "yyyy-MM-dd HH:mm:ss" (UTC). */
    private static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0L;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsLong();
        }
        String s = e.getAsString().replace('\u202f', ' ');
        try {
            return new Gson().fromJson(new JsonPrimitive(s), Date.class).getTime();
        } catch (RuntimeException notGsonDefault) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(s).getTime();
            } catch (ParseException unknown) {
                return 0L;
            }
        }
    }

    private JsonElement catchups(String streamId) {
        Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
        JsonObject out = new JsonObject();
        objects(arr("catchups")).stream()
                .filter(c -> c.get("stream_id").getAsString().equals(streamId))
                .sorted((x, y) -> Long.compare(x.get("start_offset").getAsLong(), y.get("start_offset").getAsLong()))
                .forEach(c -> {
                    Instant start = hour.plus(c.get("start_offset").getAsLong(), ChronoUnit.MINUTES);
                    JsonObject o = new JsonObject();
                    o.add("id", c.get("id"));
                    o.add("epg_id", c.get("epg_id"));
                    o.addProperty("start_timestamp", start.getEpochSecond());
                    o.addProperty("end_timestamp", start.plus(c.get("duration").getAsLong(), ChronoUnit.MINUTES).getEpochSecond());
                    o.add("title", c.get("title"));
                    o.add("lang", c.get("lang"));
                    o.add("description", c.get("description"));
                    String day = DAY.format(start);
                    if (!out.has(day)) {
                        out.add(day, new JsonArray());
                    }
                    out.getAsJsonArray(day).add(o);
                });
        return out;
    }

    private static LocalDate eventDay(JsonObject event) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(event.get("day_offset").getAsLong());
    }

    /** The sports events on a day (yyyy-MM-dd, UTC), of one category or of all. */
    private JsonArray events(String date, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonObject ev : objects(arr("sports_events"))) {
            if (eventDay(ev).toString().equals(date) && (categoryId == null || ev.get("category_id").getAsString().equals(categoryId))) {
                Instant start = eventDay(ev).atTime(LocalTime.parse(ev.get("time").getAsString())).toInstant(ZoneOffset.UTC);
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "backdrop", "description", "channel_id", "team_a", "team_b"}) {
                    o.add(k, ev.get(k));
                }
                o.addProperty("start_timestamp", ISO.format(start));
                o.addProperty("stop_timestamp", ISO.format(start.plus(ev.get("duration").getAsLong(), ChronoUnit.MINUTES)));
                out.add(o);
            }
        }
        return out;
    }

    /** The days with events (of one category, or all) as "yyyy-MM-dd", which Gson reads as local midnight. */
    private JsonArray scheduleDates(String categoryId) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject ev : objects(arr("sports_events"))) {
            if (categoryId == null || ev.get("category_id").getAsString().equals(categoryId)) {
                days.add(eventDay(ev));
            }
        }
        JsonArray out = new JsonArray();
        days.forEach(d -> out.add(d.toString()));
        return out;
    }

    private String xmltv() {
        Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonObject p : objects(arr("programmes"))) {
            Instant start = hour.plus(p.get("start_offset").getAsLong(), ChronoUnit.MINUTES);
            Instant stop = start.plus(p.get("duration").getAsLong(), ChronoUnit.MINUTES);
            x.append("  <programme start=\"").append(XMLTV.format(start)).append("\" stop=\"").append(XMLTV.format(stop))
                    .append("\" channel=\"").append(escape(p.get("channel").getAsString())).append("\">")
                    .append("<title>").append(escape(p.get("title").getAsString())).append("</title>")
                    .append("<desc>").append(escape(p.get("desc").getAsString())).append("</desc></programme>\n");
        }
        return x.append("</tv>\n").toString();
    }

    /** live/{u}/{p}/{id}.m3u8|ts, movie|series/{u}/{p}/{id}.{ext}, timeshift/{u}/{p}/{minutes}/{start}/{id}.ts */
    private void stream(HttpExchange ex, String method, String[] p) throws IOException {
        String kind = p[0];
        String file = p[p.length - 1];
        if (!method.equals("GET") || p.length != (kind.equals("timeshift") ? 6 : 4)) {
            send(ex, 404, "text/plain; charset=utf-8", NOT_FOUND);
            return;
        }
        JsonObject account = account(p[1]);
        if (account == null || !account.get("password").getAsString().equals(p[2])) {
            send(ex, 403, "text/plain; charset=utf-8", "Forbidden".getBytes(UTF_8));
            return;
        }
        String id = file.substring(0, file.lastIndexOf('.'));
        String ext = file.substring(file.lastIndexOf('.') + 1);
        boolean known = false;
        // A movie or an episode plays for its info's duration_secs.
        JsonObject vod = null;
        if (kind.equals("movie")) {
            vod = one(arr("movies"), "stream_id", id);
            known = vod != null;
        } else if (kind.equals("series")) {
            for (JsonObject series : objects(arr("series"))) {
                for (JsonObject season : objects(series.getAsJsonArray("seasons"))) {
                    JsonObject episode = one(season.getAsJsonArray("episodes"), "id", id);
                    vod = episode != null ? episode : vod;
                }
            }
            known = vod != null;
        } else {
            known = one(arr("channels"), "stream_id", id) != null && (ext.equals("ts") || kind.equals("live") && ext.equals("m3u8"));
        }
        if (!known) {
            send(ex, 404, "text/plain; charset=utf-8", NOT_FOUND);
        } else if (ext.equals("m3u8")) {
            // A live media playlist: a sliding window of 10 s segments, each served by the .ts path.
            StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:")
                    .append(System.currentTimeMillis() / 10000).append('\n');
            for (int i = 0; i < 3; i++) {
                m.append("#EXTINF:10.0,\n/live/").append(p[1]).append('/').append(p[2]).append('/').append(id).append(".ts\n");
            }
            send(ex, 200, "application/vnd.apple.mpegurl", m.toString().getBytes(UTF_8));
        } else if (vod != null) {
            send(ex, 200, "video/mp2t", vod(vod.getAsJsonObject("info").get("duration_secs").getAsLong()));
        } else {
            send(ex, 200, "video/mp2t", TS);
        }
    }

    /**
     * A playable MPEG-TS of the given length without media tracks: a PAT, a PMT (program 1, its
     * clock on PID 0x100, no streams), a clock reference at 0 and one at the end, null packets between.
     */
    private static byte[] vod(long seconds) {
        byte[] out = TS.clone();
        section(out, 0, 0x0000, new byte[]{0x00, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00});
        section(out, 188, 0x1000, new byte[]{0x02, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00});
        pcr(out, 188 * 2, 0);
        pcr(out, out.length - 188, seconds * 90_000);
        return out;
    }

    /** A packet at offset carrying one PSI section (its CRC-32/MPEG-2 appended). */
    private static void section(byte[] out, int at, int pid, byte[] section) {
        out[at + 1] = (byte) (0x40 | pid >> 8);
        out[at + 2] = (byte) pid;
        out[at + 4] = 0;
        System.arraycopy(section, 0, out, at + 5, section.length);
        int crc = 0xFFFFFFFF;
        for (byte b : section) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) out[at + 5 + section.length + i] = (byte) (crc >>> 24 - 8 * i);
    }

    /** A packet at offset on PID 0x100 with only an adaptation field holding the clock (90 kHz units). */
    private static void pcr(byte[] out, int at, long base) {
        out[at + 1] = 0x01;
        out[at + 2] = 0x00;
        out[at + 3] = 0x20;
        out[at + 4] = (byte) 183;
        out[at + 5] = 0x10;
        for (int i = 0; i < 4; i++) out[at + 6 + i] = (byte) (base >> 25 - 8 * i);
        out[at + 10] = (byte) ((base & 1) << 7 | 0x7E);
        out[at + 11] = 0;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** Form or query fields; values stay percent-encoded until text() or secret() reads them. */
    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : kv.substring(i + 1));
        }
        return m;
    }

    private static String raw(Map<String, String> f, String name) {
        if (!f.containsKey(name)) {
            throw new Refused("Missing " + name);
        }
        return f.get(name);
    }

    private static String text(Map<String, String> f, String name) {
        return URLDecoder.decode(raw(f, name), UTF_8);
    }

    /** A field the client encrypted: URL-decoded (a literal '+' is Base64, not a space), Base64-decoded (newlines allowed), AES-decrypted. */
    private String secret(Map<String, String> f, String name) {
        String sealed = URLDecoder.decode(raw(f, name).replace("+", "%2B"), UTF_8);
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(sealed)), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refused("Invalid " + name);
        }
    }

    private String encrypt(String json) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Cipher cipher(int mode) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, key, iv);
            return c;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Unusable AES key or IV", e);
        }
    }

    private static String type(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        if (!Arrays.asList("live", "movie", "series").contains(type)) {
            throw new Refused("Unknown type");
        }
        return type;
    }

    private JsonArray arr(String name) {
        JsonArray all = data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
        if (removed.isEmpty()) {
            return all;
        }
        JsonArray left = new JsonArray();
        for (JsonObject o : objects(all)) {
            String key = o.has("stream_id") ? "stream_id" : o.has("series_id") ? "series_id" : "id";
            if (!o.has(key) || !removed.contains(name + "/" + o.get(key).getAsString())) {
                left.add(o);
            }
        }
        return left;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject one(JsonArray array, String field, String value) {
        return objects(array).stream().filter(o -> o.has(field) && o.get(field).getAsString().equals(value)).findFirst().orElse(null);
    }

    private static JsonObject found(JsonObject o) {
        if (o == null) {
            throw new Refused("Not found");
        }
        return o;
    }

    private static JsonArray without(JsonArray array, String field) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(array)) {
            JsonObject copy = o.deepCopy();
            copy.remove(field);
            out.add(copy);
        }
        return out;
    }

    private static JsonObject withInfo(JsonObject info) {
        JsonObject out = info.deepCopy();
        out.add("info", info.deepCopy());
        return out;
    }

    /** Sets the field at the path (through objects and arrays) to url where the data leaves it "" or null. */
    private static void fill(JsonElement node, String[] path, int i, Supplier<String> url) {
        if (node != null && node.isJsonArray()) {
            node.getAsJsonArray().forEach(item -> fill(item, path, i, url));
        } else if (node != null && node.isJsonObject() && node.getAsJsonObject().has(path[i])) {
            JsonElement value = node.getAsJsonObject().get(path[i]);
            if (i < path.length - 1) {
                fill(value, path, i + 1, url);
            } else if (value.isJsonNull() || value.getAsString().isEmpty()) {
                node.getAsJsonObject().addProperty(path[i], url.get());
            }
        }
    }

    /** A copy of the answer in which the paths the stand-in serves ("/images/..", "/themes/..") are absolute URLs under base. */
    private static JsonElement served(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("/images/") || e.getAsString().startsWith("/themes/"))) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        } else if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(item -> out.add(served(item, base)));
            return out;
        } else if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(kv -> out.add(kv.getKey(), served(kv.getValue(), base)));
            return out;
        }
        return e;
    }

    /**
     * The placeholder image "{kind}-{n}.png": a PNG of the kind's width and height under "images",
     * its colour turned in hue by n steps inside a frame of a darker shade, or null.
     */
    private byte[] images(String file) {
        JsonObject images = data.getAsJsonObject("images");
        Matcher name = Pattern.compile("(.+)-(\\d+)\\.png").matcher(file);
        if (!name.matches() || !images.has(name.group(1))) {
            return null;
        }
        JsonObject spec = images.getAsJsonObject(name.group(1));
        Color kind = Color.decode(spec.get("color").getAsString());
        float[] hsb = Color.RGBtoHSB(kind.getRed(), kind.getGreen(), kind.getBlue(), null);
        float hue = hsb[0] + 0.29f * Integer.parseInt(name.group(2));
        int width = spec.get("width").getAsInt();
        int height = spec.get("height").getAsInt();
        return png(width, height, new Color(Color.HSBtoRGB(hue, hsb[1], hsb[2] * 0.5f)), Math.min(width, height) / 16,
                new Color(Color.HSBtoRGB(hue, hsb[1], hsb[2])));
    }

    private static byte[] png(int width, int height, String color) {
        return png(width, height, Color.decode(color), 0, null);
    }

    /** A PNG of one colour, or of fill inside a frame of the given width. */
    private static byte[] png(int width, int height, Color color, int frame, Color fill) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        if (fill != null) {
            g.setColor(fill);
            g.fillRect(frame, frame, width - 2 * frame, height - 2 * frame);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The theme's archive as ThemeExtractAction unpacks it and ThemeManifestReader reads it:
     * manifest.xml (<theme version><preview><item>file</item></preview><drawable><item name
     * type="image">file</item></drawable><color><item name>#hex</item></color></theme>) and the
     * images it names, solid PNGs of the theme-preview size in the colours its "manifest" gives.
     */
    private byte[] themeArchive(JsonObject theme) throws IOException {
        JsonObject m = theme.getAsJsonObject("manifest");
        JsonObject size = data.getAsJsonObject("images").getAsJsonObject("theme-preview");
        int width = size.get("width").getAsInt();
        int height = size.get("height").getAsInt();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<theme version=\"")
                .append(escape(m.get("version").getAsString())).append("\">\n  <preview>\n");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> preview : m.getAsJsonObject("previews").entrySet()) {
                xml.append("    <item>").append(escape(preview.getKey())).append("</item>\n");
                zip.putNextEntry(new ZipEntry(preview.getKey()));
                zip.write(png(width, height, preview.getValue().getAsString()));
            }
            xml.append("  </preview>\n  <drawable>\n");
            for (Map.Entry<String, JsonElement> drawable : m.getAsJsonObject("images").entrySet()) {
                String file = drawable.getKey() + ".png";
                xml.append("    <item name=\"").append(escape(drawable.getKey())).append("\" type=\"image\">").append(escape(file)).append("</item>\n");
                zip.putNextEntry(new ZipEntry(file));
                zip.write(png(width, height, drawable.getValue().getAsString()));
            }
            xml.append("  </drawable>\n  <color>\n");
            for (Map.Entry<String, JsonElement> color : m.getAsJsonObject("colors").entrySet()) {
                xml.append("    <item name=\"").append(escape(color.getKey())).append("\">").append(escape(color.getValue().getAsString())).append("</item>\n");
            }
            zip.putNextEntry(new ZipEntry("manifest.xml"));
            zip.write(xml.append("  </color>\n</theme>\n").toString().getBytes(UTF_8));
        }
        return bytes.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
