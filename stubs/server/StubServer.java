/* Backend stand-in (not the real backend): a small HTTP server that answers the app's
   Server.do?cmd=<command>&value=<json> requests from in-memory data loaded from seed.json.
   It decodes a request the way the client (unnamed.HttpAction) encodes it and answers
   {"code":100,"result":"<json>"}, or another code with a message. It also takes file uploads
   (/fileSystem/upload), serves them and the files of stubs/server/files (/fileSystem/files/), and
   takes statistics reports (Stat.do). Start it from the project root with
   `mvn -q compile exec:java -Dexec.mainClass=server.StubServer [-Dtastyfood.server.port=8080]`
   or `java -cp <classes>:<gson.jar> server.StubServer [port]`, and run the app with
   -Dtastyfood.server.url=<the address it prints>. Uses the JDK and Gson only. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** The key the client code gives for public (@PublicCMD) commands. */
    public static final String PUBLIC_KEY = "DES_KEY_PLACEHOLDER";
    /** The salt the client code adds to the hashcode. */
    public static final String HASH_SALT = "HASH_SALT_PLACEHOLDER";
    /** The system property the app reads for its request URL (unnamed.ServerConfig). */
    public static final String URL_PROPERTY = "tastyfood.server.url";
    public static final String PATH = "/HbServer/http/Server.do";
    /** File uploads (com.food.httpsdk.face.hzdracom.Upload) and the stored files. */
    public static final String UPLOAD_PATH = "/fileSystem/upload";
    public static final String FILES_PATH = "/fileSystem/files/";

    private final HttpServer http;
    private final StubData data;

    private StubServer(HttpServer http, StubData data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on 127.0.0.1 with the seed data; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, StubData.loadSeed());
    }

    public static StubServer start(int port, StubData data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        data.setBaseUrl("http://127.0.0.1:" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The full Server.do address, the value for {@link #URL_PROPERTY}. */
    public String url() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public StubData data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] bytes;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.endsWith("Server.do")) {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (!query.containsKey("cmd") && contentType != null
                        && contentType.startsWith("application/x-www-form-urlencoded")) {
                    query.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
                bytes = answer(query.get("cmd"), query.get("value")).getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith("Stat.do")) {
                bytes = stat(body).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals(UPLOAD_PATH)) {
                type = "text/plain; charset=UTF-8";
                String name = data.storeFile(query.get("userId"), query.get("fileName"), body);
                bytes = ("http://127.0.0.1:" + port() + FILES_PATH + name).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith(FILES_PATH) && data.file(path.substring(FILES_PATH.length())) != null) {
                type = "application/octet-stream";
                bytes = data.file(path.substring(FILES_PATH.length()));
            } else {
                status = 404;
                bytes = new byte[0];
            }
        } catch (RuntimeException e) {
            status = 500;
            bytes = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A statistics report (com.mellerex.network): the body is the MIME Base64 of
     * "name=value&name=value..." (values raw); kept in {@link StubData#statReports()}.
     */
    private String stat(byte[] body) {
        String report = new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : report.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        data.addStatReport(fields);
        return "{\"errorcode\":\"00\"}";
    }

    /** Decodes one request and answers it: the whole protocol, without HTTP. */
    String answer(String cmd, String value) {
        if (cmd == null || cmd.isEmpty()) {
            return reply(503, "");
        }
        if (!data.knows(cmd)) {
            return reply(504, "");
        }
        JsonObject v;
        try {
            v = JsonParser.parseString(value == null ? "" : value).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(500, "");
        }
        String custId = text(v, "custId");
        String key = PUBLIC_KEY;
        JsonObject user = null;
        if (!data.isPublic(cmd)) {
            user = data.userById(custId);
            if (user == null) {
                return reply(502, "");
            }
            key = user.get("key").getAsString();
        }
        String encoded = text(v, "data");
        if (v.has("hashcode")) {
            String versionCode = text(v, "versionCode");
            String expected = md5((user == null ? "" : custId) + text(v, "osType") + text(v, "version")
                    + (versionCode.isEmpty() || Long.parseLong(versionCode) <= 0 ? "" : versionCode)
                    + text(v, "channel") + text(v, "timestamp") + encoded + HASH_SALT);
            if (!expected.equalsIgnoreCase(text(v, "hashcode"))) {
                return reply(506, "");
            }
        }
        String json = decrypt(encoded, key);
        if (json == null) {
            return reply(501, "");
        }
        JsonObject params = new JsonObject();
        try {
            JsonElement parsed = json.isEmpty() ? params : JsonParser.parseString(json);
            // A command whose parameters the client sends as a bare array (addImg) gets it as "list".
            if (parsed.isJsonArray()) {
                params.add("list", parsed);
            } else {
                params = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            return reply(500, "");
        }
        StubData.Answer a = data.handle(cmd, params, user);
        return reply(a.code, a.result);
    }

    private static String reply(int code, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", result == null ? "" : result);
        return o.toString();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** data = Base64(Base64(DES(json))): StreamCodec over DESUtil.encrypt. */
    static String decrypt(String data, String key) {
        try {
            byte[] des = Base64.getMimeDecoder().decode(Base64.getMimeDecoder().decode(data));
            Cipher cipher = Cipher.getInstance("DES");
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            // DES takes the first 8 bytes of the key string, as com.food.httpsdk.util.DESUtil
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, Math.min(k.length, 8), "DES"));
            return new String(cipher.doFinal(des), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Upper-case hex, as com.food.httpsdk.util.MD5. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String val = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * Usage: server.StubServer [port]; without the argument the port is the system property
     * tastyfood.server.port, else 8080 (0 picks a free one). Stops on Ctrl-C.
     */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("tastyfood.server.port", 8080));
        System.out.println("Backend stand-in listening on " + server.url());
        System.out.println("Run the app with -D" + URL_PROPERTY + "=" + server.url());
    }
}
