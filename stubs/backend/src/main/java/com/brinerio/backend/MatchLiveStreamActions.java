/*
 * The backend stand-in's streaming actions (mod MatchLiveStream): a match's streams, one per
 * cameraman. A stream is created without a key; activating it gives it a stream key and a watch
 * URL under this stand-in, where the real service creates a YouTube broadcast. The feed's strip
 * of live streams lists the LIVE matches with a streamUrl. A cameraman asks for activation with
 * notify-crs; a user given the match's code and verification code takes a stream of it.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Supplier;

final class MatchLiveStreamActions implements BackendServer.Module {

    private final Supplier<String> baseUrl;

    MatchLiveStreamActions(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        if (actionType.equals("get-live-stream-videos")) {
            // the feed's strip: the LIVE matches that are streamed
            int limit = call.str("LIMIT").isEmpty() ? 5 : Integer.parseInt(call.str("LIMIT"));
            JsonArray streams = new JsonArray();
            for (Store.Match match : store.matches()) {
                if (streams.size() == limit) break;
                if (!match.status.equals("LIVE") || match.streamUrl.isEmpty()) continue;
                JsonObject stream = new JsonObject();
                stream.addProperty("MATCH_ID", String.valueOf(match.matchId));
                stream.addProperty("MATCH_CODE", match.code);
                stream.addProperty("TITLE", match.teamA + " vs " + match.teamB);
                stream.addProperty("GROUND_NAME", match.ground);
                stream.addProperty("CITY", "");
                stream.addProperty("STREAM_URL", match.streamUrl);
                stream.addProperty("STREAM_STATUS", "LIVE");
                stream.addProperty("CATEGORY_TYPE", "LIVE");
                streams.add(stream);
            }
            JsonObject data = new JsonObject();
            data.add("MATCHES", streams);
            return BackendServer.success("", data);
        }
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        int matchId = intOf(call.str("MATCH_ID"));
        switch (actionType) {
            case "get-match-streamurl": {
                // With USER_ID, only the streams that user is the cameraman of
                int userId = intOf(call.str("USER_ID"));
                JsonArray list = new JsonArray();
                for (Store.Stream stream : store.streamsOf(matchId))
                    if (userId == 0 || stream.userId == userId) list.add(streamJson(stream, store));
                return BackendServer.success("Stream list", list);
            }
            case "initiate-match-stream": {
                int count = Math.max(1, intOf(call.str("STREAM_COUNT")));
                JsonArray ids = new JsonArray();
                for (int i = 0; i < count; i++) ids.add(String.valueOf(store.addStream(matchId).streamId));
                return BackendServer.success("Stream initiated", ids);
            }
            case "activate-match-stream": {
                // the stream asked for, or every stream of the match not yet activated
                int streamId = intOf(call.str("STREAM_ID"));
                JsonArray ids = new JsonArray();
                for (Store.Stream stream : store.streamsOf(matchId)) {
                    if (!stream.key.isEmpty() || streamId != 0 && stream.streamId != streamId) continue;
                    stream.key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                    stream.status = "ACTIVATED";
                    ids.add(String.valueOf(stream.streamId));
                }
                return BackendServer.success("Stream activated", ids);
            }
            case "update-multiple-cameraman": {
                if (!call.sub.has("CAMERA_MAN")) return BackendServer.failure("No cameraman given.");
                for (JsonElement element : call.sub.getAsJsonArray("CAMERA_MAN")) {
                    JsonObject cameraman = element.getAsJsonObject();
                    Store.Stream stream = store.stream(cameraman.get("STREAM_ID").getAsInt());
                    if (stream != null) stream.userId = cameraman.get("USER_ID").getAsInt();
                }
                return BackendServer.success("Cameramen updated", new JsonObject());
            }
            case "delete-match-stream":
                return store.removeStream(intOf(call.str("STREAM_ID")))
                        ? BackendServer.success("Stream deleted", new JsonObject())
                        : BackendServer.failure("Stream is not available.");
            case "update-live-streaming": {
                Store.Stream stream = store.stream(intOf(call.str("STREAM_ID")));
                if (stream == null) return BackendServer.failure("Stream is not available.");
                stream.status = call.str("STREAMING_STATUS");
                return BackendServer.success("Streaming status updated", new JsonObject());
            }
            case "Check-match-completed": {
                Store.Match match = store.match(matchId);
                boolean cameraman = false;
                for (Store.Stream stream : store.streamsOf(matchId)) cameraman |= stream.userId == user.userId;
                JsonObject data = new JsonObject();
                data.addProperty("IS_COMPLETED", String.valueOf(match != null && "COMPLETED".equals(match.status)));
                data.addProperty("IS_CAMERAMAN", String.valueOf(cameraman));
                return BackendServer.success("Match status", data);
            }
            case "notify-crs": {
                // the cameraman of a stream without a key asks the service's staff to activate it
                Store.Stream stream = store.stream(intOf(call.str("STREAM_ID")));
                if (stream == null || stream.userId != user.userId) return BackendServer.failure("Stream is not available.");
                stream.activationRequested = true;
                return BackendServer.success("Our team will activate your stream", new JsonObject());
            }
            case "validate-and-assign-streamer": {
                // the match's code and verification code make the user a cameraman of the match:
                // a stream without one, or a new stream
                Store.Match match = null;
                for (Store.Match m : store.matches()) if (m.code.equalsIgnoreCase(call.str("MATCH_CODE"))) match = m;
                if (match == null || !store.vcodeOf(match).equals(call.str("VCODE")))
                    return BackendServer.failure("Invalid match ID or VCode");
                Store.Stream slot = null;
                for (Store.Stream stream : store.streamsOf(match.matchId))
                    if (stream.userId == user.userId || slot == null && stream.userId == 0) slot = stream;
                if (slot == null) slot = store.addStream(match.matchId);
                slot.userId = user.userId;
                JsonObject data = new JsonObject();
                data.addProperty("MATCH_ID", match.matchId);
                return BackendServer.success("Assigned as streamer", data);
            }
            default:
                return null;
        }
    }

    private JsonObject streamJson(Store.Stream stream, Store store) {
        Store.User cameraman = stream.userId == 0 ? null : store.user(stream.userId);
        Date created = new Date(stream.createdUtc);
        JsonObject json = new JsonObject();
        json.addProperty("STREAM_ID", String.valueOf(stream.streamId));
        json.addProperty("STREAM_KEY", stream.key);
        json.addProperty("STREAM_URL", stream.key.isEmpty() ? "" : baseUrl.get() + "live/" + stream.key);
        // the app reads a stream that waits for its cameraman as CREATED, with an empty USER_ID
        json.addProperty("STATUS", stream.userId == 0 ? "CREATED" : stream.status);
        json.addProperty("USER_ID", stream.userId == 0 ? "" : String.valueOf(stream.userId));
        json.addProperty("FULL_NAME", cameraman == null ? "" : cameraman.fullName);
        json.addProperty("IMAGE_URL", cameraman == null ? "" : cameraman.imageUrl);
        json.addProperty("PROFILE_PIC", cameraman == null ? "" : cameraman.imageUrl);
        json.addProperty("DATE", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(created));
        json.addProperty("TIME", new SimpleDateFormat("hh:mm a", Locale.US).format(created));
        json.addProperty("TOURNAMENT_IMAGE", "");
        return json;
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
