// Stand-in for the camera NVR server: a small local HTTP server (JDK HttpServer) over the users, cameras, camera
// groups and events of stubs/nvr-data.json (and the events' older repeats), with the live streams' list and WebRTC
// signalling. Event times count back from the server's start; images are plain solid pictures in a colour per camera.
// Every call but the login needs the frigate_token cookie the login sets.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NvrServer {
    private static final Pattern SPAN = Pattern.compile("/(vod|api)/([^/]+)/start/(\\d+)/end/(\\d+)/(index\\.m3u8|clip\\.mp4)");

    public final HttpServer server;
    private final JSONObject data;
    private final double startedAt = System.currentTimeMillis() / 1000.0;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public NvrServer(int port, String dataFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        // The listed events recur "times" more times, each copy "every" seconds older than the last, with ids such as e1-2.
        JSONObject repeat = data.optJSONObject("repeat");
        JSONArray events = data.getJSONArray("events");
        for (int copy = 1, listed = events.length(); repeat != null && copy <= repeat.getInt("times"); copy++) {
            for (int i = 0; i < listed; i++) {
                JSONObject item = new JSONObject(events.getJSONObject(i).toString());
                events.put(item.put("id", item.getString("id") + "-" + copy).put("ago", item.getDouble("ago") + copy * repeat.getDouble("every")));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public static void main(String[] args) throws Exception {
        NvrServer nvr = new NvrServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/nvr-data.json");
        System.out.println("NVR server on " + nvr.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // Requests being answered still complete (for up to a second); later ones find no server.
    public void stop() {
        server.stop(1);
    }

    // True for a token this server handed out at a login.
    public boolean accepts(String token) {
        return tokens.contains(token);
    }

    private void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = queryOf(exchange.getRequestURI().getRawQuery());
        if (path.equals("/api/login") && exchange.getRequestMethod().equals("POST")) {
            JSONObject login = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String password = data.getJSONObject("users").optString(login.optString("user"), null);
            if (password == null || !password.equals(login.optString("password"))) {
                send(exchange, 401, "application/json", "{\"message\":\"Login failed\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Tokens here are random UUIDs kept in memory and never removed, so one lasts until
            // the server stops; the NVR hands out signed JWTs instead.
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            exchange.getResponseHeaders().add("Set-Cookie", "frigate_token=" + token + "; Path=/; HttpOnly");
            send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String token = token(exchange);
        if (token == null || !tokens.contains(token)) {
            send(exchange, 401, "application/json", "{\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject cameras = data.getJSONObject("cameras");
        Matcher span = SPAN.matcher(path);
        String[] parts = path.split("/");
        if (path.equals("/api/config")) {
            JSONObject config = new JSONObject().put("cameras", cameras).put("camera_groups", data.getJSONObject("camera_groups"));
            send(exchange, 200, "application/json", config.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/events")) {
            send(exchange, 200, "application/json", events(query).toString().getBytes(StandardCharsets.UTF_8));
        } else if (parts.length == 4 && parts[3].equals("latest.webp") && cameras.has(parts[2])) {
            // The NVR encodes latest.webp as WebP; this server sends a PNG with an image/png type
            // under that name.
            send(exchange, 200, "image/png", picture(parts[2].hashCode(), query, "png"));
        } else if (parts.length == 5 && parts[2].equals("events") && parts[4].equals("snapshot.jpg")) {
            JSONObject event = event(parts[3]);
            if (event == null || !event.optBoolean("has_snapshot")) {
                send(exchange, 404, "application/json", "{\"message\":\"No snapshot\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "image/jpeg", picture(parts[3].hashCode(), query, "jpg"));
        } else if (path.equals("/api/go2rtc/streams")) {
            send(exchange, 200, "application/json", streams(cameras).toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/go2rtc/webrtc") && exchange.getRequestMethod().equals("POST")) {
            String offer = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String src = query.get("src");
            if (src == null || !streams(cameras).has(src) || !offer.startsWith("v=0")) {
                send(exchange, 404, "application/json", "{\"message\":\"No stream\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/sdp", answer(offer, src).getBytes(StandardCharsets.UTF_8));
        } else if (span.matches() && cameras.has(span.group(2)) && span.group(5).equals("index.m3u8")) {
            // One segment: the clip of the same window.
            String clip = "/api/" + span.group(2) + "/start/" + span.group(3) + "/end/" + span.group(4) + "/clip.mp4";
            long duration = Long.parseLong(span.group(4)) - Long.parseLong(span.group(3));
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + duration + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:"
                    + duration + ".0,\n" + clip + "\n#EXT-X-ENDLIST\n";
            send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else if (span.matches() && cameras.has(span.group(2))) {
            // An MP4 file type box followed by the clip's window.
            byte[] box = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'};
            byte[] window = (span.group(2) + " " + span.group(3) + "-" + span.group(4)).getBytes(StandardCharsets.UTF_8);
            byte[] clip = Arrays.copyOf(box, box.length + window.length);
            System.arraycopy(window, 0, clip, box.length, window.length);
            send(exchange, 200, "video/mp4", clip);
        } else {
            send(exchange, 404, "application/json", "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    // The restreams of all cameras' live settings, as the WebRTC endpoint names them.
    private static JSONObject streams(JSONObject cameras) throws Exception {
        JSONObject streams = new JSONObject();
        for (String camera : cameras.keySet()) {
            JSONObject named = cameras.getJSONObject(camera).optJSONObject("live");
            named = named == null ? null : named.optJSONObject("streams");
            for (String role : named == null ? Set.<String>of() : named.keySet()) {
                streams.put(named.getString(role), new JSONObject());
            }
        }
        return streams;
    }

    // Answers each offered media section with sending; video in 1920x1080, or 640x360 for a sub stream.
    private static String answer(String offer, String src) {
        // Unlike a real WebRTC answer, this one has no ICE credentials, DTLS fingerprint or
        // candidates.
        StringBuilder answer = new StringBuilder("v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) {
                answer.append(line).append("\r\na=sendonly\r\n");
                if (line.startsWith("m=video")) {
                    answer.append(src.endsWith("_sub") ? "a=framesize:96 640-360\r\n" : "a=framesize:96 1920-1080\r\n");
                }
            } else if (line.startsWith("a=rtpmap:")) {
                answer.append(line).append("\r\n");
            }
        }
        return answer.toString();
    }

    // The events that pass every given filter, newest first, at most limit of them.
    private JSONArray events(Map<String, String> query) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = data.getJSONArray("events");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            double start = startedAt - item.getDouble("ago");
            JSONObject event = new JSONObject().put("id", item.getString("id")).put("camera", item.getString("camera"))
                    .put("label", item.getString("label")).put("start_time", start)
                    .put("end_time", item.isNull("duration") ? JSONObject.NULL : start + item.getDouble("duration"))
                    .put("zones", item.getJSONArray("zones")).put("score", item.getDouble("score"))
                    .put("has_clip", item.getBoolean("has_clip")).put("has_snapshot", item.getBoolean("has_snapshot"));
            if (listed(query.get("cameras"), item.getString("camera")) && listed(query.get("labels"), item.getString("label"))
                    && (query.get("zones") == null || item.getJSONArray("zones").toString().contains("\"" + query.get("zones") + "\""))
                    && (query.get("min_score") == null || item.getDouble("score") >= Double.parseDouble(query.get("min_score")))
                    && (!"1".equals(query.get("has_clip")) || item.getBoolean("has_clip"))
                    && (query.get("after") == null || start >= Double.parseDouble(query.get("after")))
                    && (query.get("before") == null || start <= Double.parseDouble(query.get("before")))) {
                found.add(event);
            }
        }
        found.sort((a, b) -> Double.compare(b.optDouble("start_time"), a.optDouble("start_time")));
        int limit = query.get("limit") == null ? 100 : Integer.parseInt(query.get("limit"));
        return new JSONArray(found.subList(0, Math.min(limit, found.size())));
    }

    private JSONObject event(String id) throws Exception {
        JSONArray all = data.getJSONArray("events");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    // The frigate_token cookie of the request, or null.
    static String token(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher match = Pattern.compile("frigate_token=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
        return match.find() ? match.group(1) : null;
    }

    private static boolean listed(String list, String value) {
        return list == null || list.equals("all") || Arrays.asList(list.split(",")).contains(value);
    }

    // A solid 16:9 picture of height h (default 270).
    private static byte[] picture(int seed, Map<String, String> query, String format) throws IOException {
        int height = query.get("h") == null ? 270 : Integer.parseInt(query.get("h"));
        BufferedImage image = new BufferedImage(height * 16 / 9, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed & 0xff) / 255f, 0.5f, 0.7f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    private static Map<String, String> queryOf(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
