/*
 * Stand-in for the in-house ad network's server (ads-api.example, cdn.example), an ad service that is
 * not rebuilt. POST /api/v3/bid answers any bid with one ad as JSON {"data":{...}}: an HTML ad, a VAST
 * video, or no fill (HTTP 404), as answer(..) sets. The bid body is sealed with a key this server does
 * not hold, so it is not read. GET /api/v3/url-location/location answers this server's URL as the ad
 * API's base URL; GET /media/ad.mp4 serves the video (stubs/standin/ad.mp4); GET /track/... takes the
 * tracking pings and keeps their paths (pings()).
 * Start: start(port) in-process (0 takes a free port; it also points RetrofitClient's base URL at it),
 * or main(port) as a program.
 */
package standin;

import com.dortalor.sdk.ads.RetrofitClient;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class AdServer {
    public enum Answer { HTML, VIDEO, NONE }

    static volatile Answer answer = Answer.HTML;
    static final List<String> pings = Collections.synchronizedList(new ArrayList<>());
    static final File MEDIA = new File("stubs/standin/ad.mp4");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("ad stand-in server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/api/v3/bid", ex -> bid(ex, base));
        server.createContext("/api/v3/url-location/location", ex -> send(ex, 200, "application/json", json(Map.of("data", base))));
        server.createContext("/media/", ex -> send(ex, 200, "video/mp4", Files.readAllBytes(MEDIA.toPath())));
        server.createContext("/track/", ex -> {
            pings.add(ex.getRequestURI().getPath());
            send(ex, 200, "text/plain", new byte[0]);
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        RetrofitClient.INSTANCE.setBaseUrl(base);
        return server;
    }

    /** What the next bids are answered with. */
    public static void answer(Answer next) {
        answer = next;
    }

    public static List<String> pings() {
        return new ArrayList<>(pings);
    }

    static void bid(HttpExchange ex, String base) throws IOException {
        ex.getRequestBody().readAllBytes();
        Answer now = answer;
        if (now == Answer.NONE) {
            send(ex, 404, "text/plain", "no fill".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String id = UUID.randomUUID().toString();
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("network", "stand-in");
        ad.put("price", 0.5);
        if (now == Answer.HTML) {
            ad.put("format", "DISPLAY");
            ad.put("content", "<div style=\"background:#1565C0;color:#FFFFFF;font:bold 24px sans-serif;"
                    + "padding:96px 16px\">Stand-in ad</div><a href=\"" + base + "track/click-through\">Open</a>");
            ad.put("impressiontracker", List.of(base + "track/impression"));
            ad.put("clicktracker", List.of(base + "track/click"));
        } else {
            ad.put("format", "VIDEO");
            ad.put("content", vast(id, base));
        }
        send(ex, 200, "application/json", json(Map.of("data", ad)));
    }

    static String vast(String id, String base) {
        StringBuilder tracking = new StringBuilder();
        for (String event : new String[] {"start", "complete", "mute", "unmute", "skip", "close"}) {
            tracking.append("<Tracking event=\"").append(event).append("\">").append(base).append("track/")
                    .append(event).append("</Tracking>");
        }
        return "<VAST version=\"3.0\"><Ad id=\"" + id + "\"><InLine><AdSystem>stand-in</AdSystem>"
                + "<AdTitle>Stand-in video</AdTitle><Impression>" + base + "track/impression</Impression>"
                + "<Error>" + base + "track/error</Error><Creatives><Creative><Linear><Duration>00:00:02</Duration>"
                + "<TrackingEvents>" + tracking + "</TrackingEvents><VideoClicks><ClickThrough>" + base
                + "track/click-through</ClickThrough><ClickTracking>" + base + "track/click</ClickTracking>"
                + "</VideoClicks><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"160\""
                + " height=\"120\">" + base + "media/ad.mp4</MediaFile></MediaFiles></Linear></Creative>"
                + "</Creatives></InLine></Ad></VAST>";
    }

    static byte[] json(Object value) {
        return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
