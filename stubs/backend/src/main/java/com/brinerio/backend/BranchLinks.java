/*
 * Stand-in for Branch's link service, which the Branch SDK reaches through its API URL setting:
 * it opens the SDK's sessions and makes the short links the app asks for, each under its own code,
 * keeping what the app sent with it.
 */
package com.brinerio.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

final class BranchLinks implements HttpHandler {

    private final Supplier<String> baseUrl;
    private final Random random = new Random();
    /** The links made so far: code, and the request the link was made from. */
    final Map<String, JsonObject> links = Collections.synchronizedMap(new LinkedHashMap<>());

    BranchLinks(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject reply = new JsonObject();
        switch (exchange.getRequestURI().getPath()) {
            case "/v1/url": {
                String code = newCode();
                links.put(code, request);
                reply.addProperty("url", baseUrl.get() + "l/" + code);
                break;
            }
            default: // install, open, and the SDK's other calls on the session (identity, close)
                reply.addProperty("session_id", UUID.randomUUID().toString());
                reply.addProperty("randomized_bundle_token", UUID.randomUUID().toString());
                reply.addProperty("randomized_device_token", UUID.randomUUID().toString());
                reply.addProperty("link", baseUrl.get() + "l/");
                reply.addProperty("data", "{}");
                break;
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 11; i++) code.append(letters.charAt(random.nextInt(letters.length())));
            if (!links.containsKey(code.toString())) return code.toString();
        }
    }
}
