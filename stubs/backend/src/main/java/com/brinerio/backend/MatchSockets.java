/*
 * The backend stand-in's Socket.IO server (netty-socketio), which the app's socket
 * (SocketIOHandler, socket.io-client 2.x: Engine.IO 4) joins. A client joins a match's room with
 * `join` "match_id_<id>"; when the stand-in's score of that match changes, the room gets
 * `full_scorecard` (the match id) and `live_score` (MATCH_ID and SCORER). `activate_stream`
 * activates the stream as MatchLiveStream/activate-match-stream does (a stream key), streams the
 * match to its watch URL, and answers `stream_activated` to the room three seconds later, where the
 * real service creates the YouTube broadcast. When a match's scorer changes, every client hears
 * `scorer_revoked` (matchId and newScorerId), as the scoring screen, which joins no room, waits for.
 */
package com.brinerio.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

final class MatchSockets {

    private final SocketIOServer server;
    private final int port;
    private static final long BROADCAST_MILLIS = 3000;
    private final ScheduledExecutorService answers = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "stream-activation");
        thread.setDaemon(true);
        return thread;
    });

    MatchSockets(Store store, Supplier<String> baseUrl) {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("join", String.class, (client, room, ack) -> client.joinRoom(room));
        server.addEventListener("activate_stream", Map.class, (client, data, ack) -> {
            int matchId = Integer.parseInt(String.valueOf(data.get("match_id")));
            Store.Stream stream = store.stream(Integer.parseInt(String.valueOf(data.get("stream_id"))));
            Store.Match match = store.match(matchId);
            if (stream == null || stream.matchId != matchId || match == null) return;
            if (stream.key.isEmpty()) {
                stream.key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                stream.status = "ACTIVATED";
            }
            match.streamUrl = baseUrl.get() + "live/" + stream.key;
            Map<String, Object> activated = new LinkedHashMap<>();
            activated.put("match_id", matchId);
            activated.put("stream_id", String.valueOf(stream.streamId));
            activated.put("stream_url", match.streamUrl);
            // as the real service answers once the broadcast is set up, a moment later, by when
            // the app's stream list that waits for it has opened
            answers.schedule(() -> server.getRoomOperations("match_id_" + matchId).sendEvent("stream_activated", activated),
                    BROADCAST_MILLIS, TimeUnit.MILLISECONDS);
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
        answers.shutdownNow();
    }

    /** The address the app's socket setting takes. */
    String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Tells the match's room that its score changed, as scored by the user of that id. */
    void scoreChanged(Store.Match match, int scorerUserId) {
        String room = "match_id_" + match.matchId;
        server.getRoomOperations(room).sendEvent("full_scorecard", String.valueOf(match.matchId));
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("MATCH_ID", String.valueOf(match.matchId));
        live.put("SCORER", String.valueOf(scorerUserId));
        server.getRoomOperations(room).sendEvent("live_score", live);
    }

    /** Whether a client has joined the match's room, so that it hears the match's changes. */
    boolean watched(int matchId) {
        return !server.getRoomOperations("match_id_" + matchId).getClients().isEmpty();
    }

    // ---- Scoring ----

    /** Tells the clients that the match has a new scorer, so the one scoring it before stops. */
    void scorerRevoked(Store.Match match) {
        Map<String, Object> revoked = new LinkedHashMap<>();
        revoked.put("matchId", String.valueOf(match.matchId));
        revoked.put("newScorerId", String.valueOf(match.scorerUserId));
        server.getBroadcastOperations().sendEvent("scorer_revoked", revoked);
    }
}
