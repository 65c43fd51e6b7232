package com.alvivel.farms.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the servers the app talks to, which cannot be reached here (it is test code, not
 * part of the app, and not a defect). One port serves:
 * <ul>
 * <li>/platform/api/{resource}[/...]: the backend, records kept in memory ({@link Backend}), and
 * the dictionaries read from the .sql files ({@link Dictionaries});</li>
 * <li>GET /server/api/YNY/QNTOKEN/...: a Qiniu upload token; POST / (form upload) and
 * /mkblk, /bput, /mkfile (chunked upload): Qiniu's storage; GET /res/{key}: the stored files
 * ({@link QiniuStorage});</li>
 * <li>GET /sms/send/{tel} and GET /sms/check/{tel}/{code}: the SMS code service. No message is
 * sent: the code is written to stdout (and {@link #smsCode(String)} returns it).</li>
 * </ul>
 * Start it with {@code StandInServer.start(0)} (0 = a free port) or {@link #main(String[])}
 * (port from the first argument, default 8099); the app reaches it with the system property
 * farms.server set to {@link #url()}.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 8099;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend = new Backend(new Dictionaries());
    private final QiniuStorage qiniu = new QiniuStorage();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server listening on " + server.url());
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * "http://127.0.0.1:PORT", the value for the farms.server setting.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The code last sent to this phone number, or null.
     */
    public String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            reply = route(method, path, parseQuery(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Backend.fail(String.valueOf(e)));
        }
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.code);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Reply route(String method, String path, Map<String, String> query, byte[] body, Headers headers) {
        String contentType = headers.getFirst("Content-Type");
        if (path.startsWith("/platform/api/")) {
            return Reply.json(200, backend.handle(method, path.substring("/platform/api/".length()).split("/"),
                    query, parseRecord(contentType, body)));
        }
        if ("GET".equals(method) && path.startsWith("/server/api/YNY/QNTOKEN/")) {
            JsonObject data = new JsonObject();
            data.addProperty("uptoken", qiniu.uploadToken());
            JsonObject token = new JsonObject();
            token.add("DATA", data);
            token.addProperty("MSG", "success");
            return Reply.json(200, token);
        }
        if ("GET".equals(method) && path.startsWith("/sms/send/")) {
            String tel = path.substring("/sms/send/".length());
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(tel, code);
            System.out.println("SMS code for " + tel + ": " + code);
            JsonObject sent = new JsonObject();
            sent.addProperty("MSG", "success");
            return Reply.json(200, sent);
        }
        if ("GET".equals(method) && path.startsWith("/sms/check/")) {
            String[] telCode = path.substring("/sms/check/".length()).split("/");
            boolean match = telCode.length == 2 && telCode[1].equals(smsCodes.get(telCode[0]));
            JsonObject checked = new JsonObject();
            checked.addProperty("MSG", match ? "success" : "验证码错误");
            return Reply.json(200, checked);
        }
        if ("GET".equals(method) && path.startsWith("/res/")) {
            return qiniu.get(path.substring("/res/".length()));
        }
        String host = "http://" + headers.getFirst("Host");
        if ("POST".equals(method) && "/".equals(path)) {
            return qiniu.formUpload(contentType, body);
        }
        if ("POST".equals(method) && path.startsWith("/mkblk/")) {
            return qiniu.makeBlock(path, headers.getFirst("Authorization"), body, host);
        }
        if ("POST".equals(method) && path.startsWith("/bput/")) {
            return qiniu.putChunk(path, headers.getFirst("Authorization"), body, host);
        }
        if ("POST".equals(method) && path.startsWith("/mkfile/")) {
            return qiniu.makeFile(path, headers.getFirst("Authorization"), body);
        }
        return Reply.json(404, Backend.fail("没有这个地址: " + method + " " + path));
    }

    /**
     * The request body as a record: a form (the app's postHttpForMapParams) or JSON (postString,
     * and the PUTs, which come as text/plain). Null when there is none.
     */
    private static JsonObject parseRecord(String contentType, byte[] body) {
        if (body.length == 0) {
            return null;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) {
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> field : parseQuery(text).entrySet()) {
                form.addProperty(field.getKey(), field.getValue());
            }
            return form;
        }
        JsonElement json = new JsonParser().parse(text);
        return json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * One HTTP answer.
     */
    static class Reply {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }
}
