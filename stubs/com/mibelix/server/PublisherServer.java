package com.mibelix.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the publisher's API server, which can't be had here: a small HTTP server on
 * loopback that answers the SDK's form POSTs with {"code":0,"message":"...","data":...}, or a
 * nonzero code with a message on error, and keeps accounts, orders and roles in memory.
 */
public class PublisherServer {
    private static final String PREFIX = "/publisher/sdk/v1";
    private static final Gson GSON = new Gson();

    private final String appKey;
    private final HttpServer server;
    private final AtomicLong sequence = new AtomicLong();
    /** channel_code:uid -> slug and account_id */
    private final Map<String, Map<String, String>> accounts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    /** server_id:role_id -> the role's fields and type */
    private final Map<String, Map<String, String>> roles = new ConcurrentHashMap<>();

    /**
     * @param port   0 for any free port
     * @param appKey the key that signs orders, the app's PUBLISHER_APP_KEY
     */
    public PublisherServer(int port, String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX + "/", this::handle);
        server.start();
    }

    /**
     * What publisher.api.host is set to, for the app to reach this server.
     */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Map<String, String> getOrder(String number) {
        return orders.get(number);
    }

    public Map<String, String> getRole(String serverId, String roleId) {
        return roles.get(serverId + ":" + roleId);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> answer;
        switch (exchange.getRequestURI().getPath()) {
            case PREFIX + "/init":
                answer = success(Map.of("order_callback_url", getHost() + "/publisher/pay/callback"));
                break;
            case PREFIX + "/user/slug":
                answer = login(form.get("auth_info"));
                break;
            case PREFIX + "/order":
                answer = order(form);
                break;
            case PREFIX + "/data/role":
                Map<String, String> role = new HashMap<>(form);
                roles.put(form.get("server_id") + ":" + form.get("role_id"), role);
                answer = success(null);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] json = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    /**
     * The same channel and uid keep their slug and account_id; each login gets a new token.
     */
    private Map<String, Object> login(String authInfo) {
        JsonObject auth = authInfo == null ? new JsonObject() : JsonParser.parseString(authInfo).getAsJsonObject();
        String uid = auth.has("uid") ? auth.get("uid").getAsString() : "";
        String token = auth.has("token") ? auth.get("token").getAsString() : "";
        if (uid.isEmpty() || token.isEmpty()) {
            return error(1001, "缺少uid或token");
        }
        String channelCode = auth.has("channel_code") ? auth.get("channel_code").getAsString() : "";
        Map<String, String> account = accounts.computeIfAbsent(channelCode + ":" + uid, key -> Map.of(
                "slug", UUID.randomUUID().toString().replace("-", ""),
                "account_id", String.valueOf(sequence.incrementAndGet())));
        Map<String, String> data = new HashMap<>(account);
        data.put("token", UUID.randomUUID().toString());
        return success(data);
    }

    private Map<String, Object> order(Map<String, String> form) {
        TreeMap<String, String> signed = new TreeMap<>(form);
        String sign = signed.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(appKey);
        if (!md5(text.toString()).equals(sign)) {
            return error(1002, "签名错误");
        }
        if (signed.getOrDefault("game_num", "").isEmpty()) {
            return error(1003, "缺少game_num");
        }
        String number = String.format("%d%06d", System.currentTimeMillis(), sequence.incrementAndGet());
        orders.put(number, signed);
        return success(Map.of("number", number));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }
}
