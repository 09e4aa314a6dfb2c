/*
 * Stand-in for the app's backend (one endpoint, form posts of mod, actionType and subAction as a
 * JSON string). It answers from the in-memory Store what the app's parsers read: the XSCStatus,
 * XSCMessage and XSCData envelope. Each area's actions live in their own class.
 */
package com.brinerio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One request as the app sent it: the form fields, subAction parsed, and any uploaded files. */
    public static final class Call {
        public final Map<String, String> fields;
        public final JsonObject sub;
        /** Uploaded files by part name: the file's name and its bytes. */
        public final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();

        Call(Map<String, String> fields) {
            this.fields = fields;
            String s = fields.getOrDefault("subAction", "");
            this.sub = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        }

        public String str(String key) {
            return sub.has(key) && !sub.get(key).isJsonNull() ? sub.get(key).getAsString() : "";
        }
    }

    /** Answers one mod's actions; returns null for an action it does not know. */
    public interface Module {
        JsonObject handle(String actionType, Call call, Store store);
    }

    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Module> modules = new HashMap<>();
    /** Branch's SDK reaches its link service over HTTPS only: this one has the certificate of branch-tls.p12. */
    private final HttpsServer branchServer;
    private final BranchLinks branchLinks = new BranchLinks(this::branchUrl);
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    public BackendServer() throws IOException {
        modules.put("AA", new AuthActions());
        modules.put("Player", new PlayerActions());
        modules.put("Match", new MatchActions());
        modules.put("Settings", new SettingsActions());
        modules.put("Reward", new RewardActions());
        modules.put("Users", new UsersActions());
        modules.put("Tournament", new TournamentActions());
        modules.put("Team", new TeamActions());
        modules.put("Payment", new PaymentActions());
        modules.put("MatchScore", new MatchScoreActions());
        modules.put("Connections", new ConnectionsActions());
        modules.put("Map", new MapActions());
        modules.put("MatchLiveStream", new MatchLiveStreamActions(this::url));
        modules.put("Ground", new GroundActions());
        modules.put("CricSpace", new CricSpaceActions());
        modules.put("RoanuzLiveScore", new LiveScoreActions());
        modules.put("Customer", new CustomerActions());
        modules.put("Subscription", new SubscriptionActions());
        modules.put("MVP", new MvpActions());
        modules.put("Admin", new AdminActions());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        branchServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        branchServer.setHttpsConfigurator(new HttpsConfigurator(tls(true)));
        branchServer.createContext("/", branchLinks);
        server.createContext("/files/", this::serveFile);
        server.createContext(PLACES_PATH, this::servePlaces);
        server.createContext("/ticker/", this::serveTicker);
        server.createContext("/scorecard/", this::serveTicker);
        store.baseUrl = url();
        sockets = new MatchSockets(store, this::url);
    }

    public BackendServer start() {
        server.start();
        branchServer.start();
        sockets.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        branchServer.stop(0);
        sockets.stop();
    }

    /** The address the app's setting for Google's Places web service takes. */
    public String placesUrl() {
        return url() + PLACES_PATH.substring(1);
    }

    private static final String PLACES_PATH = "/maps/api/place/";
    private final PlacesService places = new PlacesService();

    /** The address the app's endpoint setting takes, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The address of the Branch link service stand-in, for the SDK's API URL setting. */
    public String branchUrl() {
        return "https://127.0.0.1:" + branchServer.getAddress().getPort() + "/";
    }

    /**
     * TLS with the stand-in's own certificate: as the server (serving true) or as a client that
     * trusts it (for a run on this machine).
     */
    public static SSLContext tls(boolean serving) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/branch-tls.p12")) {
            char[] password = "standin".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            SSLContext context = SSLContext.getInstance("TLS");
            if (serving) {
                KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                km.init(keys, password);
                context.init(km.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tm.init(keys);
                context.init(null, tm.getTrustManagers(), null);
            }
            return context;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public Store store() {
        return store;
    }

    /** The short links made for the app's Branch SDK, by code. */
    public Map<String, JsonObject> branchLinks() {
        return branchLinks.links;
    }

    /** Every call received so far, oldest first. */
    public List<Call> calls() {
        return calls;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int code = 200;
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            Call call = type != null && type.startsWith("multipart/form-data")
                    ? parseMultipart(body, type.substring(type.indexOf("boundary=") + 9))
                    : new Call(parseForm(body));
            calls.add(call);
            Store.Match match = call.str("MATCH_ID").matches("\\d+") ? store.match(Integer.parseInt(call.str("MATCH_ID"))) : null;
            int score = match == null ? 0 : ScoreBook.version(match);
            int scorerBefore = match == null ? 0 : match.scorerUserId;
            Module module = modules.get(call.fields.getOrDefault("mod", ""));
            reply = module == null ? null
                    : module.handle(call.fields.getOrDefault("actionType", ""), call, store);
            if (match != null && ScoreBook.version(match) != score) {
                Store.User scorer = store.userOfDeviceKey(call.str("DEVICE_KEY"));
                sockets.scoreChanged(match, scorer == null ? match.scorerUserId : scorer.userId);
            }
            if (match != null && match.scorerUserId != scorerBefore) sockets.scorerRevoked(match);
            if (reply == null) {
                code = 404;
                reply = failure("Unknown action " + call.fields.get("mod") + "/" + call.fields.get("actionType"));
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = failure(String.valueOf(e));
        }
        reply(exchange, code, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** GET /files/<name>: a file the stand-in holds. */
    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] body = store.file(exchange.getRequestURI().getPath().substring("/files/".length()));
        reply(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
    }

    /** GET /ticker/<match code> and /scorecard/<match code> (the URLs of Match/get-match-ticker-url): the match's score as a page. */
    private void serveTicker(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Store.Match match = null;
        for (Store.Match each : store.matches()) if (path.endsWith("/" + each.code)) match = each;
        byte[] body = match == null ? new byte[0] : new ScoreBook(store, match).page(path.startsWith("/scorecard/")).getBytes(StandardCharsets.UTF_8);
        reply(exchange, match == null ? 404 : 200, body, "text/html; charset=utf-8");
    }

    /** GET /maps/api/place/<action>/json?...: the Places web service's answers. */
    private void servePlaces(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PLACES_PATH.length()).replace("/json", "");
        String query = exchange.getRequestURI().getRawQuery();
        JsonObject answer = places.answer(action, parseForm(query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8)));
        reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void reply(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A multipart/form-data body: text parts become fields, parts with a file name become files. */
    static Call parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                files.put(name.group(1), Map.entry(fileName.group(1), bytes));
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        Call call = new Call(fields);
        call.files.putAll(files);
        return call;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
        }
        return fields;
    }

    /** The envelope of an answer that succeeded. */
    public static JsonObject success(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("XSCStatus", 0);
        reply.addProperty("XSCMessage", message);
        reply.add("XSCData", data);
        return reply;
    }

    /** The envelope of an answer that was refused, with the message the app shows. */
    public static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("XSCStatus", 1);
        reply.addProperty("XSCMessage", message);
        reply.add("XSCData", new JsonObject());
        return reply;
    }

    /** Starts the stand-in on a free local port and prints its address, for a run by hand. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer().start();
        System.out.println("backend stand-in at " + backend.url() + ", its socket at " + backend.socketUrl());
        Thread.currentThread().join();
    }

    // ---- Socket.IO ----

    private final MatchSockets sockets;

    /** The address the app's socket setting (cricdost.socketEndpoint) takes. */
    public String socketUrl() {
        return sockets.url();
    }

    /** Whether an app's socket has joined the room of the match of that id. */
    public boolean watched(int matchId) {
        return sockets.watched(matchId);
    }
}
