/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) with an in-memory store, speaking the app's protocol. A request is
 * "Controller/action" with form or query fields "body" (Base64 of a JSON object) and "token", files
 * as multipart; the reply is {"response": Base64(JSON {"code": "1", "msg": ..., "data": ...})} (the app reads the
 * text as "message", so it goes under both names), code
 * "0" meaning the token is lost. Uploaded files are kept and served back under /files/. An MQTT
 * broker (Moquette) runs beside it; messages for a user are published to that user's topic.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Backend {
    /** An endpoint: gets the request, returns the reply's data or throws Fail. */
    public interface Action {
        Object run(Req req) throws Fail;
    }

    /** A reply with another code than "1". */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this("-1", msg);
        }
    }

    /** One request: its fields, the decoded body, the caller (if the token is known) and files. */
    public static class Req {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, List<File>> files = new HashMap<>();
        public JsonObject body = new JsonObject();
        public Map<String, Object> user;

        public String get(String key) {
            return body.has(key) && !body.get(key).isJsonNull()
                    ? (body.get(key).isJsonPrimitive() ? body.get(key).getAsString() : body.get(key).toString())
                    : fields.get(key);
        }

        public String get(String key, String def) {
            String v = get(key);
            return v == null ? def : v;
        }

        /** The logged-in caller; a lost or missing token answers code "0". */
        public Map<String, Object> user() throws Fail {
            if (user == null) throw new Fail("0", "token lost");
            return user;
        }

        public String userId() throws Fail {
            return String.valueOf(user().get("id"));
        }
    }

    public final Map<String, Action> actions = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final String baseUrl;
    public final String brokerUrl;
    private final HttpServer http;
    private final Server broker;
    private final File fileDir;
    private MqttClient publisher;
    private int nextId = 1;

    public Backend(int httpPort, int brokerPort) throws IOException {
        fileDir = Files.createTempDirectory("backend-files").toFile();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(brokerPort));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(props);
        brokerUrl = "tcp://127.0.0.1:" + brokerPort;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + httpPort + "/";
        Endpoints.register(this);
    }

    /** Starts both on the ports of the app's settings "api.url" and "mqtt.broker". */
    public static Backend start() throws IOException {
        return new Backend(port(System.getProperty("api.url")), port(System.getProperty("mqtt.broker")));
    }

    static int port(String url) {
        return Integer.parseInt(url.replaceAll(".*:(\\d+).*", "$1"));
    }

    public void stop() {
        http.stop(0);
        broker.stopServer();
    }

    // ---- store ----

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", String.valueOf(nextId++));
        row.putIfAbsent("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        table(table).add(row);
        return row;
    }

    public synchronized List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (p.test(row)) out.add(row);
        return out;
    }

    public Map<String, Object> byId(String table, String id) {
        List<Map<String, Object>> rows = select(table, r -> String.valueOf(r.get("id")).equals(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A fresh token for the user. */
    public String login(Map<String, Object> user) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + user.get("id");
        tokens.put(token, String.valueOf(user.get("id")));
        user.put("token", token);
        return token;
    }

    /** The URL that serves a kept upload back. */
    public String url(File f) {
        return f == null ? "" : baseUrl + "files/" + f.getName();
    }

    /** Publishes a message to a user's topic on the broker. */
    public synchronized void publish(String topic, String payload) {
        try {
            if (publisher == null || !publisher.isConnected()) {
                publisher = new MqttClient(brokerUrl, "backend", new MemoryPersistence());
                publisher.connect();
            }
            publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- protocol ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                File f = new File(fileDir, path.substring(6));
                send(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
                return;
            }
            Req req = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), req.fields);
            byte[] in = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(in, type.substring(type.indexOf("boundary=") + 9), req);
            } else {
                parseQuery(new String(in, StandardCharsets.UTF_8), req.fields);
            }
            String body = req.fields.get("body");
            if (body != null && !body.isEmpty()) {
                req.body = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(body),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String uid = req.fields.get("token") == null ? null : tokens.get(req.fields.get("token"));
            req.user = uid == null ? null : byId("user", uid);
            Action action = actions.get(path);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (action == null) {
                reply.put("code", "-1");
                reply.put("msg", "no such action: " + path);
                reply.put("message", reply.get("msg"));
            } else {
                try {
                    Object data = action.run(req);
                    reply.put("code", "1");
                    reply.put("msg", "ok");
                    reply.put("message", "ok");
                    reply.put("data", data == null ? "" : data);
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                    reply.put("message", f.getMessage());
                }
            }
            String json = new Gson().toJson(reply);
            String wrapped = new Gson().toJson(Map.of("response",
                    Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
            send(ex, 200, wrapped.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; file parts are kept in the file folder, listed by field name. */
    private void parseMultipart(byte[] in, String boundary, Req req) throws IOException {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName == null) {
                req.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                File f = new File(fileDir, (nextId++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
                Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(f);
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 2, head.indexOf('"', i + key.length() + 2));
    }
}
