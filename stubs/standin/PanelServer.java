/*
 * STAND-IN SERVER (not the real thing): a small local HTTP server that plays the outside servers the
 * SDK talks to, from its own data file (panel-data.json beside this class, or a file given to it):
 * the Xtream-style panel (player_api.php, stream URLs, xmltv.php), the OneStream API (/api/...),
 * the app's config endpoint (/config.php), logo.php / bg.php images, a MAC key's playlists
 * (/mac_key.php) and a device's activation and playlists (/device.php), and TMDB (/3/movie|tv/...).
 * It checks credentials and ids, filters by category and lists what the data holds.
 * Listens on 127.0.0.1 only. Start: PanelServer.start(port) (0 = any free port) or main [port] [dataFile].
 */
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class PanelServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    /** The panel's answer to a wrong username or password (and to data asked for by an expired account). */
    private static final String AUTH_FAILED = "{\"user_info\":{\"auth\":0}}";

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    /** "METHOD /path?query" of every request served, so a test can see what the app asked (e.g. a player's stream URL). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private record Programme(long start, long stop, String title, String desc) {
    }

    private record Reply(int code, String type, byte[] body) {
        static Reply json(int code, Object body, String base) {
            String s = body instanceof String ? (String) body : GSON.toJson((JsonElement) body);
            return new Reply(code, "application/json; charset=utf-8", s.replace("{base}", base).getBytes(UTF_8));
        }
    }

    private PanelServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-panel");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the bundled panel-data.json. */
    public static PanelServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts with the data file at dataFile, or the bundled one when null. */
    public static PanelServer start(int port, Path dataFile) throws IOException {
        try (Reader r = dataFile != null ? Files.newBufferedReader(dataFile)
                : new InputStreamReader(PanelServer.class.getResourceAsStream("panel-data.json"), UTF_8)) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            PanelServer server = new PanelServer(http, JsonParser.parseReader(r).getAsJsonObject());
            http.start();
            return server;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Args: [port (default 0)] [data file]. Prints "PORT=n" and serves until killed. */
    public static void main(String[] args) throws Exception {
        PanelServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Stand-in panel server at " + s.baseUrl() + "\nPORT=" + s.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            reply = route(ex.getRequestURI().getPath(), params(ex));
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.code(), head || reply.body().length == 0 ? -1 : reply.body().length);
        if (!head) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    /** Query string plus the body: urlencoded or multipart form (as OkHttp's MultipartBody sends it). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.isEmpty()) return m;
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (head > 0 && name.find() && name.start() < head) m.put(name.group(1), part.substring(head + 4).replaceFirst("\r\n$", ""));
            }
        } else {
            form(body, m);
        }
        return m;
    }

    private static void form(String s, Map<String, String> m) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private Reply route(String path, Map<String, String> q) throws IOException {
        // A DNS entry of the config is this server under a path prefix; a "down" one does not answer.
        for (JsonElement d : data.getAsJsonArray("dns")) {
            String prefix = str(d, "path");
            if (!prefix.isEmpty() && path.startsWith(prefix + "/")) {
                if (d.getAsJsonObject().has("down")) return new Reply(503, "text/plain", new byte[0]);
                path = path.substring(prefix.length());
                break;
            }
        }
        String base = baseUrl();
        String[] seg = path.split("/");
        switch (path) {
            case "/player_api.php": return Reply.json(200, playerApi(q), base);
            case "/xmltv.php": {
                JsonObject u = user(q.get("username"), q.get("password"));
                return u == null ? new Reply(401, "text/plain", new byte[0]) : new Reply(200, "application/xml", xmltv().replace("{base}", base).getBytes(UTF_8));
            }
            case "/config.php": return Reply.json(200, config(), base);
            case "/privacy.html": return new Reply(200, "text/html; charset=utf-8", data.get("privacy_html").getAsString().getBytes(UTF_8));
            case "/mac_key.php": return playlists("mac_keys", q.get("mac"), base);
            case "/device.php": {
                if (!"activate".equals(q.get("action"))) return playlists("devices", q.get("device_id"), base);
                boolean known = data.getAsJsonObject("devices").has(String.valueOf(q.get("device_id")));
                return Reply.json(200, "{\"status\":" + (known ? 1 : 0) + "}", base);
            }
            case "/logo.php": case "/bg.php": return png(path.startsWith("/logo") ? new Color(0x6A1B9A) : new Color(0x101828));
            case "/api/login": {
                JsonObject u = user(q.get("username"), q.get("password"));
                if (u == null) return Reply.json(200, AUTH_FAILED, base);
                JsonObject login = login(u);
                login.add("token", u.get("token"));
                return Reply.json(200, login, base);
            }
            default:
        }
        if (seg.length >= 4 && seg[1].equals("api")) return oneStream(seg, q, base);
        if (seg.length >= 4 && seg[1].equals("3")) return tmdb(seg, q, base);
        // Every /t/p/ image path gets the same 16x16 checkered PNG here, whatever size or file it
        // names, unlike TMDB's image paths, which serve the poster, backdrop or logo that the file
        // names.
        if (path.startsWith("/t/p/")) return png(new Color(0x37474F));
        if (seg.length >= 5) return media(seg);
        return new Reply(404, "text/plain", "not found".getBytes(UTF_8));
    }

    /** {"playlists":[...]} of a MAC key or device that the data holds under kind; an error answer for one it doesn't. */
    private Reply playlists(String kind, String id, String base) {
        JsonElement p = data.getAsJsonObject(kind).get(String.valueOf(id));
        if (p == null) return Reply.json(200, "{\"error\":\"unknown " + kind + "\"}", base);
        JsonObject o = new JsonObject();
        o.add("playlists", p);
        return Reply.json(200, o, base);
    }

    // ---- Xtream-style panel ----

    private Object playerApi(Map<String, String> q) {
        JsonObject u = user(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (u == null) return AUTH_FAILED;
        if (action.isEmpty()) return login(u);
        if (expiry(u) < now()) return AUTH_FAILED;
        String cat = q.get("category_id");
        switch (action) {
            case "get_live_categories": return list(section("live", "categories"), cat);
            case "get_vod_categories": return list(section("vod", "categories"), cat);
            case "get_series_categories": return list(section("series", "categories"), cat);
            case "get_live_streams": return streams("live", cat);
            case "get_vod_streams": return streams("vod", cat);
            case "get_series": return streams("series", cat);
            case "get_vod_info": return vodInfo(q.get("vod_id"));
            case "get_series_info": return seriesInfo(q.get("series_id"));
            case "get_simple_data_table": return dataTable(q.get("stream_id"));
            default: return new JsonArray();
        }
    }

    private JsonObject user(String name, String pwd) {
        JsonObject u = userBy("username", name);
        return u != null && str(u, "password").equals(pwd) ? u : null;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e, key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long expiry(JsonObject u) {
        return now() + u.get("exp_days").getAsLong() * 86400;
    }

    private JsonObject login(JsonObject u) {
        JsonObject info = new JsonObject();
        for (String k : new String[] {"username", "password", "is_trial", "max_connections", "created_at"}) info.add(k, u.get(k));
        info.addProperty("message", "");
        info.addProperty("auth", 1);
        info.addProperty("status", expiry(u) < now() ? "Expired" : "Active");
        info.addProperty("exp_date", String.valueOf(expiry(u)));
        info.addProperty("active_cons", "0");
        info.add("allowed_output_formats", GSON.toJsonTree(new String[] {"m3u8", "ts"}));
        JsonObject server = JsonParser.parseString("{\"url\":\"127.0.0.1\",\"port\":\"" + port()
                + "\",\"https_port\":\"\",\"server_protocol\":\"http\",\"rtmp_port\":\"\",\"timezone\":\"UTC\"}").getAsJsonObject();
        server.addProperty("timestamp_now", now());
        server.addProperty("time_now", time(now(), "yyyy-MM-dd HH:mm:ss"));
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        out.add("server_info", server);
        return out;
    }

    private JsonArray section(String type, String key) {
        return data.getAsJsonObject(type).getAsJsonArray(key);
    }

    /** The items whose category_id is cat (all when cat is null or empty). */
    private static JsonArray list(JsonArray items, String cat) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (cat == null || cat.isEmpty() || str(e, "category_id").equals(cat)) out.add(e);
        }
        return out;
    }

    /** The stream list as the panel gives it: numbered, without the info/seasons the data keeps for the info calls. */
    private JsonArray streams(String type, String cat) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : section(type, "streams")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("num", ++num);
            o.remove("info");
            o.remove("seasons");
            if (!type.equals("series")) {
                o.addProperty("stream_type", type.equals("live") ? "live" : "movie");
                o.addProperty("custom_sid", "");
                o.addProperty("direct_source", "");
            }
            if (cat == null || cat.isEmpty() || str(o, "category_id").equals(cat)) out.add(o);
        }
        return out;
    }

    private JsonObject find(String type, String idKey, String id) {
        for (JsonElement e : section(type, "streams")) {
            if (str(e, idKey).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Object vodInfo(String id) {
        JsonObject v = find("vod", "stream_id", id);
        if (v == null) return new JsonArray();
        JsonObject info = v.getAsJsonObject("info").deepCopy();
        info.add("name", v.get("name"));
        info.add("cover_big", v.get("stream_icon"));
        info.add("movie_image", v.get("stream_icon"));
        info.add("rating", v.get("rating"));
        info.add("description", info.get("plot"));
        JsonObject movie = new JsonObject();
        for (String k : new String[] {"stream_id", "name", "added", "category_id", "container_extension"}) movie.add(k, v.get(k));
        movie.addProperty("custom_sid", "");
        movie.addProperty("direct_source", "");
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("movie_data", movie);
        return out;
    }

    private Object seriesInfo(String id) {
        JsonObject s = find("series", "series_id", id);
        if (s == null) return new JsonArray();
        JsonObject info = s.deepCopy();
        info.remove("seasons");
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject().deepCopy();
            JsonArray eps = (JsonArray) season.remove("episodes");
            season.addProperty("episode_count", eps.size());
            season.add("cover", s.get("cover"));
            seasons.add(season);
            JsonArray list = new JsonArray();
            int num = 0;
            for (JsonElement ep : eps) {
                JsonObject e = ep.getAsJsonObject();
                JsonObject epInfo = new JsonObject();
                long secs = e.get("duration_secs").getAsLong();
                epInfo.add("plot", e.get("plot"));
                epInfo.addProperty("duration_secs", secs);
                epInfo.addProperty("duration", String.format("%02d:%02d:00", secs / 3600, secs / 60 % 60));
                epInfo.add("movie_image", s.get("cover"));
                JsonObject out = new JsonObject();
                for (String k : new String[] {"id", "title", "container_extension"}) out.add(k, e.get(k));
                out.addProperty("episode_num", ++num);
                out.add("season", season.get("season_number"));
                out.add("added", s.get("last_modified"));
                out.addProperty("custom_sid", "");
                out.addProperty("direct_source", "");
                out.add("info", epInfo);
                list.add(out);
            }
            episodes.add(str(season, "season_number"), list);
        }
        JsonObject out = new JsonObject();
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return out;
    }

    /** The channel's programmes (catch-up list); has_archive=1 for ended ones within the channel's archive days. */
    private JsonObject dataTable(String streamId) {
        JsonArray listings = new JsonArray();
        JsonObject ch = find("live", "stream_id", streamId);
        int i = 0;
        for (Programme p : ch == null ? new ArrayList<Programme>() : programmes(ch)) {
            boolean archived = ch.get("tv_archive").getAsInt() == 1 && p.stop() < now() && p.start() > now() - ch.get("tv_archive_duration").getAsLong() * 86400;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(ch.get("stream_id").getAsLong() * 100 + i++));
            o.addProperty("epg_id", "1");
            o.addProperty("title", Base64.getEncoder().encodeToString(p.title().getBytes(UTF_8)));
            o.addProperty("lang", "en");
            o.addProperty("start", time(p.start(), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("end", time(p.stop(), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("description", Base64.getEncoder().encodeToString(p.desc().getBytes(UTF_8)));
            o.add("channel_id", ch.get("epg_channel_id"));
            o.addProperty("start_timestamp", String.valueOf(p.start()));
            o.addProperty("stop_timestamp", String.valueOf(p.stop()));
            o.addProperty("now_playing", p.start() <= now() && now() < p.stop() ? 1 : 0);
            o.addProperty("has_archive", archived ? 1 : 0);
            listings.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("epg_listings", listings);
        return out;
    }

    /** The channel's EPG rows [title, desc, minutes from the start of the current hour, length in minutes] as times. */
    private List<Programme> programmes(JsonObject ch) {
        List<Programme> out = new ArrayList<>();
        JsonArray rows = data.getAsJsonObject("epg").getAsJsonArray(str(ch, "epg_channel_id"));
        long hour = now() / 3600 * 3600;
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JsonArray r = rows.get(i).getAsJsonArray();
            long start = hour + r.get(2).getAsLong() * 60;
            out.add(new Programme(start, start + r.get(3).getAsLong() * 60, r.get(0).getAsString(), r.get(1).getAsString()));
        }
        return out;
    }

    private String xmltv() {
        StringBuilder channels = new StringBuilder();
        StringBuilder progs = new StringBuilder();
        for (JsonElement e : section("live", "streams")) {
            JsonObject ch = e.getAsJsonObject();
            String id = xml(str(ch, "epg_channel_id"));
            channels.append("<channel id=\"").append(id).append("\"><display-name>").append(xml(str(ch, "name")))
                    .append("</display-name><icon src=\"").append(xml(str(ch, "stream_icon"))).append("\"/></channel>\n");
            for (Programme p : programmes(ch)) {
                progs.append("<programme start=\"").append(time(p.start(), "yyyyMMddHHmmss")).append(" +0000\" stop=\"")
                        .append(time(p.stop(), "yyyyMMddHHmmss")).append(" +0000\" channel=\"").append(id).append("\"><title>")
                        .append(xml(p.title())).append("</title><desc>").append(xml(p.desc())).append("</desc></programme>\n");
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in\">\n" + channels + progs + "</tv>\n";
    }

    /** /live|movie|series/U/P/ID.EXT and /timeshift/U/P/MINUTES/START/ID.EXT: a few seconds of silence when the account and id are right. */
    private Reply media(String[] seg) {
        JsonObject u = user(seg[2], seg[3]);
        String file = seg[seg.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot > 0 ? file.substring(0, dot) : file;
        String ext = dot > 0 ? file.substring(dot + 1) : "";
        if (u == null || expiry(u) < now()) return new Reply(401, "text/plain", new byte[0]);
        boolean found = false;
        switch (seg[1] + "/" + seg.length) {
            case "live/5": found = find("live", "stream_id", id) != null; break;
            case "movie/5": found = find("vod", "stream_id", id) != null; break;
            case "timeshift/7": {
                JsonObject ch = find("live", "stream_id", id);
                found = ch != null && ch.get("tv_archive").getAsInt() == 1;
                break;
            }
            case "series/5":
                for (JsonElement s : section("series", "streams")) {
                    for (JsonElement se : s.getAsJsonObject().getAsJsonArray("seasons")) {
                        for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes")) found |= str(ep, "id").equals(id);
                    }
                }
                break;
            default:
        }
        if (!found) return new Reply(404, "text/plain", new byte[0]);
        // Any stream URL whose account and id check out gets an m3u8 with no segments or three
        // seconds of silent WAV, whatever the extension asks for. The timeshift minutes and start
        // segments are never read. A real panel, by contrast, serves the channel's, film's or
        // episode's own media.
        if (ext.equals("m3u8")) {
            return new Reply(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(UTF_8));
        }
        return new Reply(200, "audio/wav", silentWav(3));
    }

    /** seconds of silence as WAV (8 kHz, mono, 16-bit PCM): a short valid media file that a player reads to its end. */
    private static byte[] silentWav(int seconds) {
        int size = seconds * 8000 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + size).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes(UTF_8)).putInt(size);
        return b.array();
    }

    // ---- OneStream: /api/{live|vod|series|catchup}/{categories|streams|info/ID}?api_key=TOKEN ----

    private Reply oneStream(String[] seg, Map<String, String> q, String base) {
        JsonObject u = userBy("token", q.get("api_key"));
        if (u == null || expiry(u) < now()) return Reply.json(401, AUTH_FAILED, base);
        String type = seg[2].equals("catchup") ? "live" : seg[2];
        if (!type.matches("live|vod|series")) return Reply.json(404, "[]", base);
        switch (seg[3]) {
            case "categories": return Reply.json(200, list(section(type, "categories"), q.get("category_id")), base);
            case "streams": return Reply.json(200, streams(type, q.get("category_id")), base);
            case "info":
                if (seg.length < 5) break;
                Object info = type.equals("vod") ? vodInfo(seg[4]) : type.equals("series") ? seriesInfo(seg[4]) : dataTable(seg[4]);
                return Reply.json(200, info, base);
            default:
        }
        return Reply.json(404, "[]", base);
    }

    // ---- App config ----

    private JsonObject config() {
        JsonArray dns = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("dns")) {
            JsonObject o = new JsonObject();
            o.add("mDnsTitle", d.getAsJsonObject().get("mDnsTitle"));
            o.addProperty("mUrl", "{base}" + str(d, "path"));
            o.add("mDnsId", d.getAsJsonObject().get("mDnsId"));
            dns.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("appConfig", data.get("app_config"));
        out.add("dnsArray", dns);
        out.add("codeModeConfigurations", data.get("code_mode"));
        return out;
    }

    private static Reply png(Color color) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) img.setRGB(x, y, (x / 4 + y / 4) % 2 == 0 ? color.getRGB() : color.brighter().getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---- TMDB: /3/{movie|tv}/{id}[/credits|/images]?api_key=K[&append_to_response=credits,images] ----

    private Reply tmdb(String[] seg, Map<String, String> q, String base) {
        if (!data.get("tmdb_api_key").getAsString().equals(q.get("api_key"))) {
            return Reply.json(401, "{\"success\":false,\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\"}", base);
        }
        JsonObject kind = data.getAsJsonObject("tmdb").getAsJsonObject(seg[2]);
        JsonObject item = kind == null ? null : kind.getAsJsonObject(seg[3]);
        if (item == null) {
            return Reply.json(404, "{\"success\":false,\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}", base);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Long.parseLong(seg[3]));
        if (seg.length > 4) {
            if (!item.has(seg[4])) return Reply.json(404, "{\"success\":false,\"status_code\":34}", base);
            // Sub-resource: credits gives {id, cast, crew}, images gives {id, logos, backdrops}.
            item.getAsJsonObject(seg[4]).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            // The credits sub-resource always answers an empty crew here, whatever crew the data
            // holds, unlike TMDB, which lists the title's crew. Asking for credits through
            // append_to_response on the item itself still returns the data's own crew.
            if (seg[4].equals("credits")) out.add("crew", new JsonArray());
            return Reply.json(200, out, base);
        }
        List<String> append = List.of(q.getOrDefault("append_to_response", "").split(","));
        item.entrySet().forEach(e -> {
            if (!e.getKey().matches("credits|images") || append.contains(e.getKey())) out.add(e.getKey(), e.getValue());
        });
        return Reply.json(200, out, base);
    }

    // ---- helpers ----

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String time(long secs, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(secs * 1000));
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
