/*
 * The backend stand-in's reward actions (mod Reward): points, claims of the reward item and
 * their delivery addresses.
 */
package com.brinerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class RewardActions implements BackendServer.Module {

    /** What the reward item costs, and what it is. */
    static final int PRICE_POINTS = 1000;
    static final String REWARD_ITEM = "Cricket bat";

    @Override
    public JsonObject handle(String actionType, BackendServer.Call call, Store store) {
        Store.User user = store.userOfDeviceKey(call.str("DEVICE_KEY"));
        if (user == null) return BackendServer.failure("User is not available.");
        Store.Profile profile = store.profileOf(user);
        switch (actionType) {
            case "get-invite-info": {
                JsonArray history = new JsonArray();
                for (Store.Claim claim : profile.claims) {
                    JsonObject item = new JsonObject();
                    item.addProperty("CLAIM_HISTORY_ID", claim.claimId);
                    item.addProperty("NAME", claim.item);
                    item.addProperty("CLAIMED_POINTS", String.valueOf(claim.points));
                    item.addProperty("HISTORY_STATUS", claim.status);
                    item.addProperty("IMAGE_URL", "");
                    history.add(item);
                }
                JsonObject data = new JsonObject();
                data.addProperty("CAN_CLAIM", profile.rewardPoints >= PRICE_POINTS);
                data.add("CLAIM_HISTORY", history);
                data.addProperty("PRICE_POINTS", PRICE_POINTS);
                data.addProperty("REFERRAL_CODE", profile.referralCode);
                data.addProperty("REFERRED", !profile.referralCode.isEmpty());
                data.addProperty("REWARD_ITEMS", REWARD_ITEM);
                data.addProperty("REWARD_POINTS", profile.rewardPoints);
                data.addProperty("UNSEEN_REWARDS", 0);
                return BackendServer.success("", data);
            }
            case "claim-product": {
                if (profile.rewardPoints < PRICE_POINTS) {
                    return BackendServer.failure("You need " + PRICE_POINTS + " points to claim a reward.");
                }
                Store.Claim claim = store.addClaim(user, REWARD_ITEM, PRICE_POINTS);
                JsonObject data = new JsonObject();
                data.addProperty("CLAIM_HISTORY_ID", claim.claimId);
                return BackendServer.success("Reward claimed", data);
            }
            case "add-claim-address": {
                for (Store.Claim claim : profile.claims) {
                    if (String.valueOf(claim.claimId).equals(call.str("CLAIM_HISTORY_ID"))) {
                        claim.address = call.sub.deepCopy();
                        claim.address.remove("DEVICE_KEY");
                        claim.status = "IN_PROCESS";
                        return BackendServer.success("Address saved", new JsonObject());
                    }
                }
                return BackendServer.failure("No such claim.");
            }
            default:
                return null;
        }
    }
}
