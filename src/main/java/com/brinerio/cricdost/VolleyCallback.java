/*
 * Three result hooks: onSuccess takes a JSON object, onError and onFail take strings, and each may
 * throw.
 */
package com.brinerio.cricdost;

import org.json.JSONException;
import org.json.JSONObject;

public interface VolleyCallback {
    void onSuccess(JSONObject result) throws JSONException;

    void onError(String str) throws Exception;

    void onFail(String result) throws Exception;
}
