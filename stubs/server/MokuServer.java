/*
 * Stand-in for Moku's backend, which can't be had: one small HTTP server on the JDK's
 * com.sun.net.httpserver, on this machine. The app's URLs stay as written; start() points the app
 * at this server (the system property moku.server for the app's OkHttp client, and the JVM's
 * http.proxyHost/http.proxyPort for plain HttpURLConnection downloads). Answers are computed from
 * the request and an in-memory Store, seeded from stubs/server/data; pictures the seed does not
 * hold are plain placeholders. VIP, purchase and order answers are unpaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class MokuServer {

    /** One request: where it went, and its parameters (query, form fields, the JSON "data" field). */
    public static class Call {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject data = new JsonObject();
        public byte[] body;

        public String param(String name) {
            if (data.has(name) && !data.get(name).isJsonNull()) {
                return data.get(name).getAsString();
            }
            return params.get(name);
        }

        public int intParam(String name) {
            String value = param(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }
    }

    /** What a route answers: a JSON body, or bytes of a content type. */
    public static class Answer {
        final int code;
        final String type;
        final byte[] body;

        Answer(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Answer handle(Call call) throws Exception;
    }

    static final Gson GSON = new Gson();
    static final File DATA = new File("stubs/server/data");
    private static MokuServer instance;

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    /** Starts the server once per process on a free port and points the app at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            MokuServer server = new MokuServer();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.http.createContext("/", server::serve);
            server.http.setExecutor(Executors.newCachedThreadPool());
            server.http.start();
            StartApi.register(server);
            AccountApi.register(server);
            TemplateApi.register(server);
            OldTemplateApi.register(server);
            ToolApi.register(server);
            WikiApi.register(server);
            CloudApi.register(server);
            CommunityApi.register(server);
            MemberApi.register(server);
            instance = server;
            int port = server.http.getAddress().getPort();
            System.setProperty("moku.server", "http://127.0.0.1:" + port);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        return System.getProperty("moku.server");
    }

    public static MokuServer get() {
        return instance;
    }

    public Store store() {
        return store;
    }

    /** Several areas may share a path: a later route is asked when the earlier ones answer null. */
    void route(String path, Route route) {
        Route earlier = routes.get(path);
        routes.put(path, earlier == null ? route : call -> {
            Answer answer = earlier.handle(call);
            return answer != null ? answer : route.handle(call);
        });
    }

    static Answer ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "success");
        envelope.addProperty("errorCode", 0);
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(envelope);
    }

    static Answer fail(int errorCode, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "fail");
        envelope.addProperty("errorCode", errorCode);
        envelope.addProperty("message", message);
        return json(envelope);
    }

    static Answer json(Object body) {
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        return new Answer(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A seed file of stubs/server/data as parsed JSON. */
    static JsonElement seed(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = read(exchange);
            Route route = routes.get(call.path);
            if (route != null) {
                answer = route.handle(call);
            } else if ("PUT".equals(call.method)) {
                // an upload to any key (the OSS client's PUT): kept, and read back as a file of that path
                store.uploads.put(call.path, call.body);
                // OSS answers a simple PUT with the content's MD5 in hex as its ETag; this stub
                // uses the hex of Arrays.hashCode instead.
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(call.body)) + "\"");
                answer = new Answer(200, "text/plain", new byte[0]);
            } else {
                answer = file(call, store);
            }
            if (answer == null) {
                answer = file(call, store);
            }
            System.out.println("[moku-server] " + call.method + " " + call.host + call.path + " -> " + answer.code);
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        URI uri = exchange.getRequestURI();
        call.method = exchange.getRequestMethod();
        call.path = uri.getPath();
        String host = exchange.getRequestHeaders().getFirst("X-Moku-Host");
        if (host == null) {
            host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        }
        call.host = host;
        parseForm(uri.getRawQuery(), call.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        call.body = body;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            OldTemplateApi.multipart(type, body, call.params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                call.data = json.getAsJsonObject();
            }
        }
        String data = call.params.get("data");
        if (data != null && data.trim().startsWith("{")) {
            call.data = JsonParser.parseString(data).getAsJsonObject();
        }
        return call;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A file of the seed (data/files/<path>), or a placeholder picture for any other picture path. */
    private static Answer file(Call call, Store store) throws IOException {
        File file = new File(DATA, "files" + call.path);
        String name = call.path.toLowerCase();
        byte[] uploaded = store.uploads.get(call.path);
        if (uploaded != null) {
            return new Answer(200, "application/octet-stream", uploaded);
        }
        if (file.isFile()) {
            String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            return new Answer(200, type, Files.readAllBytes(file.toPath()));
        }
        if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif")
                || name.endsWith(".webp") || call.path.contains("/img") || call.host != null && call.host.startsWith("img")) {
            return new Answer(200, "image/png", placeholder(call.host + call.path));
        }
        return new Answer(404, "text/plain", ("no such file: " + call.path).getBytes(StandardCharsets.UTF_8));
    }

    /** A 96x96 PNG of one colour, taken from the name. */
    static byte[] placeholder(String name) throws IOException {
        int hash = name.hashCode();
        int size = 96;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int row = y * (size * 3 + 1);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (64 + (hash & 0x7f));
                raw[row + 2 + x * 3] = (byte) (64 + (hash >> 8 & 0x7f));
                raw[row + 3 + x * 3] = (byte) (64 + (hash >> 16 & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(name);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
