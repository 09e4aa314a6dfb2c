/*
 * The backend stand-in's score-ticker actions for a customer (mod Customer): the packages and
 * ticker templates on sale (ticker-packages.json), and whether the customer holds a paid
 * subscription, with the ticker URLs of the match asked about once it has them
 * (Match/get-match-ticker-url, answered here too).
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Each action first finds the caller by DEVICE_KEY and fails when no user matches. handle returns
 * the package list parsed once from a resource into PACKAGES, and reports the subscription's used,
 * remaining and total counts, giving URLs only for a match already counted. matchTickerUrl adds
 * the match to the subscription's matches while holding the store's lock, and refuses a new match
 * once the count reaches total. Unknown action types give null.
 */
final class CustomerActions implements BackendServer.Module {

    static final JsonObject PACKAGES = JsonParser.parseString(Store.resource("/ticker-packages.json")).getAsJsonObject();

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        switch (actionType) {
            case "get-score-ticker-package-templates":
                return BackendServer.success("Packages", PACKAGES);
            case "check-customer-has-ticker-subscription": {
                Store.Subscription subscription = store.subscriptionOf(user);
                int matchId = intOf(call.str("MATCH_ID"));
                JsonObject data = new JsonObject();
                data.addProperty("IS_SUBSCRIBED", subscription != null);
                if (subscription != null) {
                    data.addProperty("USED_COUNT", String.valueOf(subscription.matches.size()));
                    data.addProperty("REMAINING_COUNT", String.valueOf(subscription.total - subscription.matches.size()));
                    data.addProperty("TOTAL_COUNT", String.valueOf(subscription.total));
                    data.addProperty("EXPIRES_AT", subscription.expiresUtc / 1000);
                }
                boolean shown = subscription != null && subscription.matches.contains(matchId);
                data.addProperty("SHOW_URL", shown);
                if (shown) data.add("URL", tickerUrls(store, matchId, subscription));
                return BackendServer.success("Subscription", data);
            }
            default:
                return null;
        }
    }

    /** Match/get-match-ticker-url: the match's ticker URLs, counting the match once against the subscription. */
    static JsonObject matchTickerUrl(BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        int matchId = intOf(call.str("MATCH_ID"));
        if (store.match(matchId) == null) return BackendServer.failure("Match is not available.");
        Store.Subscription subscription = store.subscriptionOf(user);
        if (subscription == null) return BackendServer.failure("No Active Subscription");
        synchronized (store) {
            if (!subscription.matches.contains(matchId)) {
                if (subscription.matches.size() >= subscription.total)
                    return BackendServer.failure("No ticker left in your subscription");
                subscription.matches.add(matchId);
            }
        }
        return BackendServer.success("Ticker URLs", tickerUrls(store, matchId, subscription));
    }

    /** The overlay pages a streaming program (OBS and the like) shows over the match's video. */
    private static JsonArray tickerUrls(Store store, int matchId, Store.Subscription subscription) {
        String code = store.match(matchId).code;
        JsonArray urls = new JsonArray();
        urls.add(url("Score Ticker", store.baseUrl + "ticker/" + code + "?template=" + subscription.templateId));
        urls.add(url("Full Scorecard", store.baseUrl + "scorecard/" + code));
        return urls;
    }

    private static JsonObject url(String name, String url) {
        JsonObject json = new JsonObject();
        json.addProperty("NAME", name);
        json.addProperty("URL", url);
        return json;
    }

    static JsonObject packageOf(String packageId) {
        for (JsonElement element : PACKAGES.getAsJsonArray("PACKAGES"))
            if (element.getAsJsonObject().get("PACKAGE_ID").getAsString().equals(packageId)) return element.getAsJsonObject();
        return null;
    }

    static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
