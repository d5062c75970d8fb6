package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the music API server that the app talks to (it can't be had here): a small HTTP
 * server on loopback. Its state is seeded from seed.json beside it (users, artists, songs,
 * playlists, comments) and every answer is computed from the request and that state. Sign-in is
 * a plain stand-in: a phone login needs the captcha that was sent (printed, as the SMS would be),
 * a code login needs a user's authorisation code; both give a cookie and the uid.
 */
public final class MusicApiServer {
    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, Integer> fmCursor = new HashMap<>();
    private final Random random = new Random();

    private MusicApiServer(String seedPath) throws IOException {
        seed = new Gson().fromJson(Files.readString(Paths.get(seedPath)), JsonObject.class);
        for (JsonElement c : seed.getAsJsonArray("comments")) comments.add(c.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static MusicApiServer start() throws IOException {
        return new MusicApiServer(System.getProperty("apiserver.seed", "stubs/apiserver/seed.json"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The captcha last sent to this phone, as its owner would read it from the SMS. */
    public synchronized String sentCaptcha(String phone) {
        return captchas.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // The real API serves no image path; this stub draws a 64 by 64 PNG in a single colour,
        // with the hue taken from the path's hash, so the same path always gets the same colour.
        if (path.startsWith("/image/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Long uid = cookie == null ? null : sessions.get(cookie);
        JsonObject answer = answer(path, q, uid);
        if (!answer.has("code")) answer.addProperty("code", 200);
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, Map<String, String> q, Long uid) {
        JsonObject r = new JsonObject();
        String id = q.getOrDefault("id", "");
        switch (path) {
            case "/captcha/sent": {
                if (user("phone", q.get("phone")) == null) return error(400, "手机号未注册");
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(q.get("phone"), code);
                System.out.println("[api server] captcha for " + q.get("phone") + ": " + code);
                return r;
            }
            case "/login/cellphone": {
                String sent = captchas.get(q.get("phone"));
                if (sent == null || !sent.equals(q.get("captcha"))) return error(503, "验证码错误");
                captchas.remove(q.get("phone"));
                return login(user("phone", q.get("phone")));
            }
            case "/login/code": {
                JsonObject user = user("authCode", q.get("code"));
                return user == null ? error(400, "授权码错误") : login(user);
            }
            case "/login/qr/key": {
                JsonObject data = new JsonObject();
                data.addProperty("unikey", UUID.randomUUID().toString());
                r.add("data", data);
                return r;
            }
            // The real API's /comment reads t (send, reply or delete) and type (the kind of
            // resource). This stub ignores both and always appends a comment on a song.
            case "/comment": {
                if (uid == null) return error(301, "需要登录");
                if (song(id) == null) return error(404, "歌曲不存在");
                JsonObject c = new JsonObject();
                c.addProperty("songId", id);
                c.addProperty("userId", uid);
                c.addProperty("content", q.get("content"));
                comments.add(c);
                r.add("comment", comment(c, comments.size()));
                return r;
            }
            // Unlike the real API, this ignores limit and offset and returns every comment on the
            // song in the order they were stored, numbered from 1.
            case "/comment/music": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).get("songId").getAsString().equals(id)) list.add(comment(comments.get(i), i + 1));
                }
                r.addProperty("total", list.size());
                r.add("comments", list);
                return r;
            }
            case "/artists": {
                JsonObject artist = find("artists", "id", id);
                if (artist == null) return error(404, "歌手不存在");
                JsonArray hot = new JsonArray();
                for (JsonElement s : seed.getAsJsonArray("songs")) {
                    if (s.getAsJsonObject().getAsJsonArray("artistIds").contains(artist.get("id"))) hot.add(song(s.getAsJsonObject()));
                }
                r.add("artist", artist);
                r.add("hotSongs", hot);
                return r;
            }
            case "/user/detail": {
                JsonObject user = user("userId", q.get("uid"));
                if (user == null) return error(404, "用户不存在");
                JsonObject profile = user.deepCopy();
                profile.remove("phone");
                profile.remove("authCode");
                profile.addProperty("avatarUrl", url() + "/image/avatar" + q.get("uid") + ".png");
                profile.addProperty("backgroundUrl", url() + "/image/background" + q.get("uid") + ".png");
                r.add("listenSongs", profile.remove("listenSongs"));
                r.add("profile", profile);
                return r;
            }
            case "/search/default": {
                // The song with the most comments is the default keyword.
                JsonObject best = null;
                long most = -1;
                for (JsonElement s : seed.getAsJsonArray("songs")) {
                    String songId = s.getAsJsonObject().get("id").getAsString();
                    long count = comments.stream().filter(c -> c.get("songId").getAsString().equals(songId)).count();
                    if (count > most) { most = count; best = s.getAsJsonObject(); }
                }
                JsonObject data = new JsonObject();
                data.addProperty("showKeyword", best.get("name").getAsString() + " - " + artistNames(best));
                data.addProperty("realkeyword", best.get("name").getAsString());
                r.add("data", data);
                return r;
            }
            // The real /search pages with limit and offset and nests its songs under result. This
            // stub returns, at the top level, every song whose name contains the keywords, and
            // nothing for empty keywords.
            case "/search":
                return songs(r, s -> s.get("name").getAsString().contains(q.getOrDefault("keywords", "")) && !q.getOrDefault("keywords", "").isEmpty());
            case "/lyric": {
                JsonObject song = song(id);
                if (song == null) return error(404, "歌曲不存在");
                r.add("lrc", lyric(song.get("lyric")));
                r.add("tlyric", lyric(song.get("tlyric")));
                return r;
            }
            case "/top/playlist": {
                JsonArray list = new JsonArray();
                for (JsonElement p : seed.getAsJsonArray("playlists")) {
                    JsonObject playlist = new JsonObject();
                    playlist.add("id", p.getAsJsonObject().get("id"));
                    playlist.add("name", p.getAsJsonObject().get("name"));
                    playlist.addProperty("coverImgUrl", url() + "/image/playlist" + p.getAsJsonObject().get("id") + ".png");
                    list.add(playlist);
                }
                r.add("playlists", list);
                return r;
            }
            // Unlike the real API, this ignores limit and offset and returns all of the playlist's
            // songs, in the order of the songs table.
            case "/playlist/track/all": {
                JsonObject playlist = find("playlists", "id", id);
                if (playlist == null) return error(404, "歌单不存在");
                return songs(r, s -> playlist.getAsJsonArray("songIds").contains(s.get("id")));
            }
            case "/personal_fm": {
                // Three songs a call, going round all songs; each user keeps their own place.
                if (uid == null) return error(301, "需要登录");
                JsonArray all = seed.getAsJsonArray("songs");
                int cursor = fmCursor.getOrDefault(uid, 0);
                fmCursor.put(uid, cursor + 3);
                JsonArray list = new JsonArray();
                for (int i = 0; i < 3; i++) list.add(song(all.get((cursor + i) % all.size()).getAsJsonObject()));
                r.add("songs", list);
                return r;
            }
            // The real /song/url returns data as an array of per-song objects; here data is a
            // single object holding the url.
            case "/song/url": {
                if (song(id) == null) return error(404, "歌曲不存在");
                JsonObject data = new JsonObject();
                data.addProperty("url", url() + "/media/" + id + ".mp3");
                r.add("data", data);
                return r;
            }
            default:
                return error(404, "没有这个接口：" + path);
        }
    }

    private JsonObject songs(JsonObject r, java.util.function.Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("songs")) if (filter.test(s.getAsJsonObject())) list.add(song(s.getAsJsonObject()));
        r.add("songs", list);
        return r;
    }

    private JsonObject login(JsonObject user) {
        String cookie = "MUSIC_U=" + UUID.randomUUID();
        sessions.put(cookie, user.get("userId").getAsLong());
        JsonObject r = new JsonObject();
        JsonObject account = new JsonObject();
        account.add("id", user.get("userId"));
        r.addProperty("cookie", cookie);
        r.add("account", account);
        return r;
    }

    private JsonObject comment(JsonObject c, int commentId) {
        JsonObject user = user("userId", c.get("userId").getAsString());
        JsonObject u = new JsonObject();
        u.add("userId", c.get("userId"));
        u.add("nickname", user.get("nickname"));
        JsonObject out = new JsonObject();
        out.addProperty("commentId", commentId);
        out.add("content", c.get("content"));
        out.add("user", u);
        return out;
    }

    /** A song as the app reads it: id, name, artists and a cover URL. */
    private JsonObject song(JsonObject s) {
        JsonObject out = new JsonObject();
        out.add("id", s.get("id"));
        out.add("name", s.get("name"));
        JsonArray artists = new JsonArray();
        for (JsonElement a : s.getAsJsonArray("artistIds")) {
            JsonObject artist = new JsonObject();
            artist.add("artistId", a);
            artist.add("name", find("artists", "id", a.getAsString()).get("name"));
            artists.add(artist);
        }
        out.add("artists", artists);
        out.addProperty("imageUrl", url() + "/image/song" + s.get("id").getAsString() + ".png");
        return out;
    }

    private String artistNames(JsonObject s) {
        List<String> names = new ArrayList<>();
        for (JsonElement a : s.getAsJsonArray("artistIds")) names.add(find("artists", "id", a.getAsString()).get("name").getAsString());
        return String.join("/", names);
    }

    private JsonObject lyric(JsonElement text) {
        JsonObject out = new JsonObject();
        out.add("lyric", text);
        return out;
    }

    private JsonObject song(String id) {
        return find("songs", "id", id);
    }

    private JsonObject user(String key, String value) {
        return find("users", key, value);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (value != null && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
