/*
 * Stand-in for the TormeRa ad service that io.tormera.sdk talks to (an ad service: not rebuilt, only answered).
 * GET /ads?type=interstitial|rewarded&app_key=.. serves one ad of that type as the SDK's AdInstance JSON: its
 * video is a short WAV this server generates (GET /media/<id>.wav), its icon a PNG it draws (GET /media/icon.png),
 * its store link a plain page (GET /store/app), and each tracking event a ping URL (GET /track?event=..&ad=..).
 * Interstitials may be skipped after 5 s; rewarded ads may not. POST /rewards/claim {"app_key":..,"rewards":[ids]}
 * grants each reward id once and answers {"claimed":[ids]}. POST /events {"app_key":..,"events":[{"name":..},..]} takes a
 * batch of analytic events (their names kept in events). A missing app key answers 401.
 * Start: start(port) in-process (0 takes a free port; it also points TormeraAds.baseUrl at it), or main(port).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.tormera.sdk.TormeraAds;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class TormeraServer {
    static final String[] EVENTS = {"impression", "video_start", "video_1st_quartile", "video_midpoint",
            "video_3rd_quartile", "video_end", "skip", "ad_reward"};
    static final int SECONDS = 2, RATE = 8000;

    /** The tracker pings received, as "event ad-id", in order. */
    public static final List<String> pings = new CopyOnWriteArrayList<>();
    /** The names of the analytic events received, in order. */
    public static final List<String> events = new CopyOnWriteArrayList<>();
    static final Set<String> claimed = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("TormeRa stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/ads", ex -> ad(ex, base));
        server.createContext("/track", TormeraServer::track);
        server.createContext("/rewards/claim", TormeraServer::claim);
        server.createContext("/events", TormeraServer::events);
        server.createContext("/media/", TormeraServer::media);
        server.createContext("/store/", ex -> send(ex, 200, "text/html", "<html><body><h1>Stand-in App</h1></body></html>".getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        TormeraAds.setBaseUrl(base);
        return server;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void ad(HttpExchange ex, String base) throws IOException {
        Map<String, String> q = query(ex);
        String type = q.getOrDefault("type", "");
        if (q.getOrDefault("app_key", "").isEmpty()) {
            sendJson(ex, 401, "{\"error\":\"missing app key\"}");
            return;
        }
        if (!type.equals("interstitial") && !type.equals("rewarded")) {
            sendJson(ex, 404, "{\"error\":\"no fill\"}");
            return;
        }
        boolean rewarded = type.equals("rewarded");
        String id = UUID.randomUUID().toString();
        StringBuilder tracking = new StringBuilder();
        for (String event : EVENTS) {
            if (tracking.length() > 0) tracking.append(',');
            tracking.append('"').append(event).append("\":[\"").append(base).append("track?event=").append(event).append("&ad=").append(id).append("\"]");
        }
        String config = rewarded
                ? "{\"cpi\":0.5,\"skip\":null,\"prompt\":{\"playback\":true,\"dismiss\":true},\"audioMuted\":false}"
                : "{\"cpi\":0.0,\"skip\":{\"countdown\":5,\"delay\":5},\"prompt\":{\"playback\":true,\"dismiss\":false},\"audioMuted\":false}";
        sendJson(ex, 200, "{\"id\":\"" + id + "\",\"adType\":\"" + type.toUpperCase() + "\",\"campaign\":\"standin-" + type
                + "\",\"placement\":\"" + type + "\",\"videoUrl\":\"" + base + "media/" + id + ".wav\","
                + "\"links\":{\"name\":\"Stand-in App\",\"iconUrl\":\"" + base + "media/icon.png\",\"imageUrl\":null,"
                + "\"label\":\"Install\",\"storeUrl\":\"" + base + "store/app\"},"
                + "\"trackingUrls\":{" + tracking + "},\"config\":" + config + "}");
    }

    static void track(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        pings.add(q.get("event") + " " + q.get("ad"));
        send(ex, 200, "text/plain", new byte[0]);
    }

    static void claim(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.matches("(?s).*\"app_key\"\\s*:\\s*\"[^\"]+\".*")) {
            sendJson(ex, 401, "{\"error\":\"missing app key\"}");
            return;
        }
        List<String> granted = new ArrayList<>();
        Matcher list = Pattern.compile("\"rewards\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(body);
        if (list.find()) {
            Matcher id = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1));
            while (id.find()) if (claimed.add(id.group(1))) granted.add("\"" + id.group(1) + "\"");
        }
        sendJson(ex, 200, "{\"claimed\":[" + String.join(",", granted) + "]}");
    }

    static void events(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.matches("(?s).*\"app_key\"\\s*:\\s*\"[^\"]+\".*")) {
            sendJson(ex, 401, "{\"error\":\"missing app key\"}");
            return;
        }
        Matcher name = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        while (name.find()) events.add(name.group(1));
        sendJson(ex, 200, "{}");
    }

    static void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        if (name.endsWith(".wav")) send(ex, 200, "audio/wav", wav());
        else if (name.equals("icon.png")) send(ex, 200, "image/png", icon());
        else send(ex, 404, "text/plain", new byte[0]);
    }

    /** A mono 8-bit WAV: a 440 Hz tone of SECONDS seconds. */
    static byte[] wav() {
        int samples = SECONDS * RATE;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        return b.array();
    }

    /** A 64 px blue square with a white disc. */
    static byte[] icon() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7DF6));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }
}
