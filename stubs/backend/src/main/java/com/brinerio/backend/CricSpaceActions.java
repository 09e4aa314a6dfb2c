/*
 * The backend stand-in's social feed actions (mod CricSpace): the feed a page at a time, posts
 * with photos or a video, likes, comments, reports, and the players and teams near by.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CricSpaceActions implements BackendServer.Module {

    static final int PAGE_SIZE = 10;
    /** The feed's own rows on its first page, after that many posts: players and teams near by, and "create a match". */
    private static final String[] PAGE_ONE_ROWS = {"PLAYERS", "TEAMS", "CREATE_MATCH"};

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        switch (actionType) {
            case "get-cricspace-feeds-new":
                return feed(call, store, user);
            case "add-post-new":
                return addPost(call, store, user);
            case "delete-post": {
                Store.Post post = store.post(number(call.str("POST_ID")));
                if (post == null) return BackendServer.failure("Post is not available.");
                if (post.userId != user.userId) return BackendServer.failure("Only its author can delete a post.");
                store.removePost(post);
                return BackendServer.success("Post deleted", new JsonObject());
            }
            case "add-post-like": {
                Store.Post post = store.post(number(call.str("POST_ID")));
                if (post == null) return BackendServer.failure("Post is not available.");
                synchronized (store) {
                    post.likedBy.remove((Integer) user.userId);
                    // SIX is the like the user now gives: 1 likes the post, 0 takes the like back
                    if (call.str("SIX").equals("1")) post.likedBy.add(user.userId);
                }
                JsonObject data = new JsonObject();
                data.addProperty("SIX", post.likedBy.size());
                return BackendServer.success("", data);
            }
            case "add-comments-for-post": {
                Store.Post post = store.post(number(call.str("POST_ID")));
                if (post == null) return BackendServer.failure("Post is not available.");
                if (call.str("COMMENT").isBlank()) return BackendServer.failure("Comment is empty.");
                if (!call.str("COMMENT_ID").isEmpty()) {
                    Store.Comment comment = comment(post, call.str("COMMENT_ID"));
                    if (comment == null || comment.userId != user.userId) return BackendServer.failure("Comment is not available.");
                    comment.text = call.str("COMMENT");
                    return BackendServer.success("Comment updated", commentJson(store, post, comment));
                }
                return BackendServer.success("Comment added", commentJson(store, post, store.addComment(post, user, call.str("COMMENT"))));
            }
            case "get-all-comments":
                return comments(call, store, user);
            case "delete-comment": {
                Store.Post post = store.post(number(call.str("POST_ID")));
                Store.Comment comment = post == null ? null : comment(post, call.str("COMMENT_ID"));
                if (comment == null) return BackendServer.failure("Comment is not available.");
                if (comment.userId != user.userId && post.userId != user.userId) {
                    return BackendServer.failure("Only its author or the post's author can delete a comment.");
                }
                synchronized (store) {
                    post.comments.remove(comment);
                }
                return BackendServer.success("Comment deleted", new JsonObject());
            }
            case "report-post": {
                Store.Post post = store.post(number(call.str("POST_ID")));
                if (post == null) return BackendServer.failure("Post is not available.");
                synchronized (store) {
                    post.reports.add(report(call, user));
                    store.reportedBy(user).add(post.postId);
                }
                return BackendServer.success("Reported", new JsonObject());
            }
            case "report-post-comment": {
                Store.Post post = store.post(number(call.str("POST_ID")));
                Store.Comment comment = post == null ? null : comment(post, call.str("COMMENT_ID"));
                if (comment == null) return BackendServer.failure("Comment is not available.");
                synchronized (store) {
                    comment.reports.add(report(call, user));
                }
                return BackendServer.success("Reported", new JsonObject());
            }
            case "get-nearby-cricspace-players":
                return nearbyPlayers(call, store, user);
            case "get-nearby-cricspace-teams":
                return nearbyTeams(call, store, user);
            case "get-match-moments":
            case "add-match-best-moments":
            case "delete-match-moments":
                return moments(actionType, call, store, user);
            default:
                return null;
        }
    }

    // ---- A match's moments ----

    /** A match's photos: any signed-in user adds them; the one who added one, or the match's admin, removes it. */
    private static JsonObject moments(String actionType, BackendServer.Call call, Store store, Store.User user) {
        Store.Match match = store.match(number(call.str("MATCH_ID")));
        if (match == null) return BackendServer.failure("Match is not available.");
        synchronized (store) {
            if (actionType.equals("add-match-best-moments")) {
                if (call.files.isEmpty()) return BackendServer.failure("Choose the photos to add.");
                for (Map.Entry<String, byte[]> file : new TreeMap<>(call.files).values()) {
                    JsonObject moment = new JsonObject();
                    moment.addProperty("MOMENT_ID", match.nextDetailId++);
                    moment.addProperty("IMAGE_URL", store.putFile(file.getKey(), file.getValue()));
                    moment.addProperty("UPLOADED_BY", user.userId);
                    match.moments.add(moment);
                }
                return BackendServer.success("Moments added", new JsonObject());
            }
            if (actionType.equals("delete-match-moments")) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : call.sub.getAsJsonArray("MOMENT_ID")) ids.add(id.getAsInt());
                match.moments.removeIf(moment -> ids.contains(moment.get("MOMENT_ID").getAsInt())
                        && (moment.get("UPLOADED_BY").getAsInt() == user.userId || match.scorerUserId == user.userId));
                return BackendServer.success("Moments deleted", new JsonObject());
            }
            JsonArray list = new JsonArray();
            for (JsonObject moment : match.moments) {
                JsonObject json = moment.deepCopy();
                json.addProperty("MATCH_ID", match.matchId);
                json.addProperty("THUMB_IMAGE_URL", moment.get("IMAGE_URL").getAsString());
                boolean mine = moment.get("UPLOADED_BY").getAsInt() == user.userId || match.scorerUserId == user.userId;
                json.addProperty("CAN_REMOVE", mine ? 1 : 0);
                list.add(json);
            }
            JsonObject data = new JsonObject();
            data.addProperty("CAN_ADD", true);
            data.add("MOMENTS", list);
            return BackendServer.success("", data);
        }
    }

    /** Posts newest first, less those of users the reader blocked and those the reader reported. */
    private static JsonObject feed(BackendServer.Call call, Store store, Store.User user) {
        List<JsonElement> visible = new ArrayList<>();
        for (Store.Post post : store.posts()) {
            if (!store.blockedBy(user).contains(post.userId) && !store.reportedBy(user).contains(post.postId)) visible.add(postJson(store, post, user));
        }
        JsonObject data = TeamActions.page(call, visible, "FEEDS");
        JsonArray feeds = data.getAsJsonArray("FEEDS");
        if (number(call.str("CURRENT_PAGE")) <= 1) {
            for (int i = PAGE_ONE_ROWS.length - 1; i >= 0; i--) {
                JsonObject row = new JsonObject();
                row.addProperty("IS_TYPE", PAGE_ONE_ROWS[i]);
                row.addProperty("POST_ID", PAGE_ONE_ROWS[i]);
                insert(feeds, Math.min(i + 1, feeds.size()), row);
            }
        }
        return BackendServer.success("", data);
    }

    private static void insert(JsonArray array, int index, JsonElement element) {
        List<JsonElement> list = new ArrayList<>(array.asList());
        list.add(index, element);
        while (array.size() > 0) array.remove(0);
        list.forEach(array::add);
    }

    /**
     * A new post, or an edit of the user's own (POST_ID): the text, the media it keeps
     * (POST_MEDIA_ID) and the files sent, a video under IMAGE and photos under 0, 1, ...
     */
    private static JsonObject addPost(BackendServer.Call call, Store store, Store.User user) {
        Store.Post post;
        if (!call.str("POST_ID").isEmpty() && !call.str("POST_ID").equals("0")) {
            post = store.post(number(call.str("POST_ID")));
            if (post == null || post.userId != user.userId) return BackendServer.failure("Post is not available.");
            List<Integer> kept = new ArrayList<>();
            if (call.sub.has("POST_MEDIA_ID")) {
                for (JsonElement id : call.sub.getAsJsonArray("POST_MEDIA_ID")) kept.add(id.getAsInt());
            }
            synchronized (store) {
                post.text = call.str("POST");
                post.media.removeIf(media -> !kept.contains(media.mediaId));
            }
        } else {
            post = store.addPost(user, call.str("POST"));
        }
        if (post.text.isBlank() && post.media.isEmpty() && call.files.isEmpty()) {
            store.removePost(post);
            return BackendServer.failure("Empty post can't be posted");
        }
        Map<String, Map.Entry<String, byte[]>> files = new TreeMap<>(Comparator.comparing(
                (String name) -> name.equals("IMAGE") ? -1 : number(name)));
        files.putAll(call.files);
        for (Map.Entry<String, Map.Entry<String, byte[]>> file : files.entrySet()) {
            String url = store.putFile(file.getValue().getKey(), file.getValue().getValue());
            if (file.getKey().equals("IMAGE")) {
                store.addMedia(post, "VIDEO", url, 16, 9);
            } else {
                int[] size = imageSize(file.getValue().getValue());
                store.addMedia(post, "IMAGE", url, size[0], size[1]);
            }
        }
        return BackendServer.success("Post is under review", postJson(store, post, user));
    }

    static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) return new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException ignored) {
            // not a picture ImageIO reads: counted as square
        }
        return new int[]{1, 1};
    }

    static JsonObject postJson(Store store, Store.Post post, Store.User reader) {
        Store.User author = store.user(post.userId);
        JsonObject json = new JsonObject();
        json.addProperty("IS_TYPE", "POST");
        json.addProperty("POST_ID", String.valueOf(post.postId));
        json.addProperty("USER_ID", String.valueOf(post.userId));
        json.addProperty("POSTED_BY", author.fullName);
        json.addProperty("USER_IMAGE_URL", author.imageUrl);
        json.addProperty("ADDRESS", author.city);
        json.addProperty("POST", post.text);
        json.addProperty("CREATED_DATE", date(post.createdMillis));
        json.addProperty("UPDATED_TIME", String.valueOf(post.createdMillis / 1000));
        JsonArray media = new JsonArray();
        for (Store.Media item : post.media) {
            JsonObject image = new JsonObject();
            image.addProperty("POST_MEDIA_ID", String.valueOf(item.mediaId));
            image.addProperty("POST_ID", String.valueOf(post.postId));
            image.addProperty("FILE_TYPE", item.fileType);
            image.addProperty("POST_IMAGE_URL", item.url);
            image.addProperty("POST_IMAGE_TYPE", item.orientation);
            image.addProperty("POST_IMAGE_WIDTH", String.valueOf(item.width));
            image.addProperty("POST_IMAGE_HEIGHT", String.valueOf(item.height));
            image.addProperty("THUMB_IMAGE_URL", item.url);
            media.add(image);
        }
        json.add("POST_IMAGES", media);
        JsonArray liked = new JsonArray();
        for (int userId : post.likedBy) {
            Store.User liker = store.user(userId);
            JsonObject like = new JsonObject();
            like.addProperty("USER_ID", String.valueOf(userId));
            like.addProperty("POST_ID", String.valueOf(post.postId));
            like.addProperty("FULL_NAME", liker.fullName);
            like.addProperty("IMAGE_URL", liker.imageUrl);
            liked.add(like);
        }
        json.add("LIKED_USERS", liked);
        json.addProperty("six", post.likedBy.size());
        json.addProperty("is_liked", post.likedBy.contains(reader.userId));
        // The feed shows the latest two comments; the comment sheet lists them all
        JsonArray comments = new JsonArray();
        for (int i = Math.max(0, post.comments.size() - 2); i < post.comments.size(); i++) {
            comments.add(commentJson(store, post, post.comments.get(i)));
        }
        json.add("COMMENTS", comments);
        json.addProperty("COMMENT", post.comments.size());
        return json;
    }

    static JsonObject commentJson(Store store, Store.Post post, Store.Comment comment) {
        Store.User author = store.user(comment.userId);
        JsonObject json = new JsonObject();
        json.addProperty("COMMENT_ID", String.valueOf(comment.commentId));
        json.addProperty("POST_ID", String.valueOf(post.postId));
        json.addProperty("USER_ID", String.valueOf(comment.userId));
        json.addProperty("COMMENTED_BY", author.fullName);
        json.addProperty("USER_IMAGE_URL", author.imageUrl);
        json.addProperty("COMMENT", comment.text);
        json.addProperty("COMMENTED_ON", date(comment.createdMillis));
        json.addProperty("PARENT_COMMENT_ID", "");
        return json;
    }

    /** A post's comments, oldest first, less those of users the reader blocked; NEXT_PAGE is "" after the last. */
    private static JsonObject comments(BackendServer.Call call, Store store, Store.User user) {
        Store.Post post = store.post(number(call.str("POST_ID")));
        if (post == null) return BackendServer.failure("Post is not available.");
        List<Store.Comment> visible = new ArrayList<>();
        for (Store.Comment comment : post.comments) {
            if (!store.blockedBy(user).contains(comment.userId)) visible.add(comment);
        }
        int page = Math.max(1, number(call.str("CURRENT_PAGE")));
        int from = (page - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(visible.size(), from + PAGE_SIZE); i++) {
            list.add(commentJson(store, post, visible.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("COMMENTS", list);
        data.addProperty("NEXT_PAGE", from + PAGE_SIZE < visible.size() ? String.valueOf(page + 1) : "");
        return BackendServer.success("", data);
    }

    /** Other players, nearest first, less those the user follows or blocked. */
    private static JsonObject nearbyPlayers(BackendServer.Call call, Store store, Store.User user) {
        List<Store.User> players = new ArrayList<>();
        for (Store.User other : store.users()) {
            if (other != user && !store.followingOf(user).contains(other.userId)
                    && !store.blockedBy(user).contains(other.userId)) players.add(other);
        }
        players.sort(Comparator.comparingDouble(other -> distance(store.placeOf(user), store.placeOf(other))));
        int page = Math.max(1, number(call.str("PLAYER_CURRENT_PAGE")));
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(players.size(), from + PAGE_SIZE); i++) {
            Store.User player = players.get(i);
            Store.Place place = store.placeOf(player);
            JsonObject json = new JsonObject();
            json.addProperty("USER_ID", String.valueOf(player.userId));
            json.addProperty("PLAYER_ID", String.valueOf(player.playerId));
            json.addProperty("FULL_NAME", player.fullName);
            json.addProperty("IMAGE_URL", player.imageUrl);
            json.addProperty("SKILLS", player.skills);
            json.addProperty("GENDER", player.gender);
            json.addProperty("DOB", player.dob);
            json.addProperty("MOBILE_NUMBER", player.mobile);
            json.addProperty("ADDRESS", player.city);
            json.addProperty("ADDRESS_ID", "");
            json.addProperty("LATITUDE", place == null ? "" : String.valueOf(place.latitude));
            json.addProperty("LONGITUDE", place == null ? "" : String.valueOf(place.longitude));
            json.addProperty("DISTANCE", kilometres(store.placeOf(user), place));
            list.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("PLAYERS", list);
        data.addProperty("PLAYER_NEXT_PAGE", from + PAGE_SIZE < players.size() ? page + 1 : 0);
        return BackendServer.success("", data);
    }

    /** The teams the user is not in, nearest first, less those the user already asked to join. */
    private static JsonObject nearbyTeams(BackendServer.Call call, Store store, Store.User user) {
        List<Store.Team> teams = new ArrayList<>();
        for (Store.Team team : store.teams()) {
            if (team.entryOf(user.userId) == null) teams.add(team);
        }
        teams.sort(Comparator.comparingDouble(team -> distance(store.placeOf(user), placeOf(team))));
        int page = Math.max(1, number(call.str("TEAM_CURRENT_PAGE")));
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(teams.size(), from + PAGE_SIZE); i++) {
            Store.Team team = teams.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("TEAM_ID", String.valueOf(team.teamId));
            json.addProperty("TEAM_NAME", team.name);
            json.addProperty("IMAGE_URL", "");
            json.addProperty("ADDRESS", team.address);
            json.addProperty("ADDRESS_ID", "");
            json.addProperty("DISTANCE", kilometres(store.placeOf(user), placeOf(team)));
            json.addProperty("isLoading", false);
            list.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("TEAMS", list);
        data.addProperty("TEAM_NEXT_PAGE", from + PAGE_SIZE < teams.size() ? page + 1 : 0);
        return BackendServer.success("", data);
    }

    /** Where the team is, or null when it gave no place. */
    private static Store.Place placeOf(Store.Team team) {
        if (team.latitude.isEmpty() || team.longitude.isEmpty()) return null;
        return new Store.Place(Double.parseDouble(team.latitude), Double.parseDouble(team.longitude));
    }

    /** Kilometres between two places along the earth's surface; an unknown place is farthest. */
    static double distance(Store.Place a, Store.Place b) {
        if (a == null || b == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static String kilometres(Store.Place a, Store.Place b) {
        double km = distance(a, b);
        return km == Double.MAX_VALUE ? "" : String.format("%.1f", km);
    }

    private static JsonObject report(BackendServer.Call call, Store.User user) {
        JsonObject report = new JsonObject();
        report.addProperty("USER_ID", user.userId);
        report.addProperty("REPORT_STATUS", call.str("REPORT_STATUS"));
        report.addProperty("ADDL_INFO", call.str("ADDL_INFO"));
        return report;
    }

    private static Store.Comment comment(Store.Post post, String commentId) {
        for (Store.Comment comment : post.comments) if (String.valueOf(comment.commentId).equals(commentId)) return comment;
        return null;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new Date(millis));
    }
}
