// Stand-in for the app's backend (the real server can't be had): a small HTTP server on the
// loopback address that serves the paths the app's Retrofit ApiInterface calls, such as
// "UserEngine/UserLoginServlet", from an in-memory Store seeded by stubs/backend/seed.json. Every
// answer is the app's envelope {error, statusCode, message, data}; a failure is HTTP 400 with
// {error, statusCode, errorType, amountToAdd, message}, which the app reads as a NetError.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.imageio.ImageIO;

public final class StubBackend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    /** The store behind the answers; tests may read it, e.g. to see the OTP that was "sent". */
    public final Store store;

    private StubBackend(HttpServer server) throws IOException {
        this.server = server;
        this.store = new Store(baseUrl());
        Api.register(this, store);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubBackend backend = new StubBackend(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return backend;
    }

    public static void main(String[] args) throws Exception {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub backend at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return server.getAddress().getPort(); }

    /** The app's base URL: every ApiInterface path is relative to it, with no prefix. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The OTP last issued to this phone number by UserEngine/UserLoginOTPServlet, or null. */
    public Integer otpFor(String phoneNumber) { return store.otps.get(phoneNumber); }

    /** The last promotion that this group ran (GroupEngine/GroupPromotionsServlet) as JSON, or null. */
    public String promotionOf(int groupId) {
        synchronized (store) {
            JsonObject g = store.groups.get(groupId);
            if (g == null || !g.has("promotions")) return null;
            return GSON.toJson(g.getAsJsonArray("promotions").get(g.getAsJsonArray("promotions").size() - 1));
        }
    }

    /** The reason this user gave for calling the owner of this group (SaveUserCallPopupResponseServlet), or null. */
    public String callReasonOf(int userId, int groupId) {
        synchronized (store) {
            JsonObject reasons = store.user(userId).getAsJsonObject("callReasons");
            return reasons == null || !reasons.has("" + groupId) ? null : reasons.get("" + groupId).getAsString();
        }
    }

    void on(String method, String path, Function<Req, Object> handler) { routes.put(method + " " + path, handler); }

    /** The bytes that the store keeps under key, or a 404 saying "No " + what + key. */
    private <K> void sendKept(HttpExchange ex, Map<K, byte[]> kept, K key, String type, String what) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = kept.get(key);
        }
        if (bytes != null) send(ex, 200, type, bytes);
        else send(ex, 404, "application/json", envelope(true, 404, "No " + what + key, null));
    }

    private void handle(HttpExchange ex) throws IOException {
        // Image URLs carry "//GalleryEngine", so leading slashes are dropped before routing.
        String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^/+", "");
        try {
            if (path.equals("GalleryEngine/PaymentScreenshotServlet")) {
                sendKept(ex, store.screenshots, new Req(ex, path).i("orderId"), "image/png", "payment screenshot for order ");
                return;
            }
            if (path.startsWith("img/") || path.startsWith("GalleryEngine/")) {
                send(ex, 200, "image/png", image(path + ex.getRequestURI().getRawQuery()));
                return;
            }
            if (path.startsWith("video/")) {
                sendKept(ex, store.videos, path, "video/mp4", "such video: ");
                return;
            }
            Function<Req, Object> handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                send(ex, 404, "application/json", envelope(true, 404, "No such endpoint: " + path, null));
                return;
            }
            Req req = new Req(ex, path);
            Object data;
            synchronized (store) {
                data = handler.apply(req);
            }
            send(ex, 200, "application/json", envelope(false, 200, "Success", GSON.toJsonTree(data)));
        } catch (ApiError e) {
            send(ex, e.status, "application/json", e.toBody());
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", new ApiError(e.toString()).toBody());
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(boolean error, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] b ? b : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A solid placeholder picture whose colour follows the requested name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** What the app sent: query parameters, a urlencoded body, and text parts of a multipart body. */
    static final class Req {
        final Map<String, String> q = new HashMap<>();
        final String method, path;
        boolean hasFile;
        /** The names of a multipart body's file parts, in the order sent, and each one's bytes. */
        final java.util.List<String> files = new java.util.ArrayList<>();
        final Map<String, byte[]> fileBytes = new HashMap<>();

        Req(HttpExchange ex, String path) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = path;
            parse(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            if (type.startsWith("application/x-www-form-urlencoded")) parse(body);
            if (type.startsWith("multipart/")) {
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                for (String part : body.split(boundary)) {
                    int end = part.indexOf("\r\n\r\n");
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename)?").matcher(part);
                    if (end < 0 || !m.find()) continue;
                    hasFile |= m.group(2) != null;
                    if (m.group(2) != null) {
                        files.add(m.group(1));
                        fileBytes.put(m.group(1), part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                        continue;
                    }
                    String value = part.substring(end + 4).replaceAll("\r\n$", "");
                    q.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String s(String k) { return q.getOrDefault(k, ""); }

        double d(String k) {
            String v = s(k);
            return v.isEmpty() || v.equals("null") ? 0 : Double.parseDouble(v);
        }

        int i(String k) { return (int) d(k); }

        boolean b(String k) { return Boolean.parseBoolean(s(k)); }

        JsonElement json(String k) { return JsonParser.parseString(s(k)); }
    }

    /** A refusal; errorType 2 with amountToAdd is what the app reads as a low wallet balance. */
    static final class ApiError extends RuntimeException {
        final int status, errorType;
        final Integer amountToAdd;

        ApiError(int status, int errorType, Integer amountToAdd, String message) {
            super(message);
            this.status = status;
            this.errorType = errorType;
            this.amountToAdd = amountToAdd;
        }

        ApiError(String message) { this(400, 1, null, message); }

        JsonObject toBody() {
            JsonObject o = new JsonObject();
            o.addProperty("error", true);
            o.addProperty("statusCode", status);
            o.addProperty("errorType", errorType);
            o.addProperty("amountToAdd", amountToAdd);
            o.addProperty("message", getMessage());
            return o;
        }
    }
}
