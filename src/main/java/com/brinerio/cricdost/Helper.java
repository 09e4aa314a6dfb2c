/*
 * Sends form-encoded POST calls to the backend through Volley and routes the results to a
 * VolleyCallback. makeRequestNew builds a CustomJSONObjectRequest whose parameters are
 * getAppParams plus mod, actionType and subAction, sets its priority, retry policy and tag, then
 * queues it on the shared VolleyController. Replies with a success status go to onSuccess, other
 * statuses to onFail, and transport errors to onError with a readable message. An "Invalid user
 * id" reply wipes the stored preferences through clearOnSignout and ends the process. getEnvType
 * and getApiEndPoint supply the environment and target URL.
 */
package com.brinerio.cricdost;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.brinerio.cricdost.gmappick.CustomJSONObjectRequest;
import com.brinerio.cricdost.gmappick.VolleyController;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class Helper {

    public final static int MY_PERMISSIONS_REQUEST_LOCATION = 99;


    /**
     * With a null context nothing is sent and no callback runs.
     */
    public static void makeRequestNew(final String mod, final String actionType, final String subAction, final String router, Context applicationcontext, final VolleyCallback callback) {
        if (applicationcontext != null) {
            CustomJSONObjectRequest jsonReq = new CustomJSONObjectRequest(Request.Method.POST, getApiEndPoint(), null, response -> {
                try {
                    // A missing or non-integer XSCStatus throws JSONException, which the catch
                    // below only prints, so no callback fires.
                    if (response.getInt("XSCStatus") == HelperConstants.XSC_SUCCESS) {
                        if (callback != null) {
                            // This one action gets the raw reply; every other action gets the
                            // entity-decoded copy from urlDecodeString.
                            if (actionType.equalsIgnoreCase("get-house-content-detail")) {
                                callback.onSuccess(response);
                            } else {
                                callback.onSuccess(urlDecodeString(response));
                            }
                        }
                    } else {
                        String message = "";
                        if (response.has("XSCMessage")) {
                            message = response.getString("XSCMessage");
                        }
                        // Clears preferences, then System.exit stops the process, so onFail below
                        // is never reached for this message.
                        if ("Invalid user id".equalsIgnoreCase(message)) {
                            //Invalid user id
                            clearOnSignout(applicationcontext);
                            System.exit(0);
                        } else if ("Invalid session.".equalsIgnoreCase(message) || "Invalid session".equalsIgnoreCase(message)) {
                            // Session errors are not shown to the user
                        } else {
                            // Any other message is shown, including the empty default when
                            // XSCMessage is absent.
                            Toast.makeText(applicationcontext, message, Toast.LENGTH_SHORT).show();
                        }

                        if (callback != null) {
                            // Session errors skip the toast but still reach onFail.
                            callback.onFail(response.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, error -> {
                Log.v("Response", error.toString());
                String errStr;
                // In Volley, NoConnectionError extends NetworkError, so it must be tested before
                // NetworkError or it would get the general network message.
                if (error instanceof NoConnectionError) {
                    errStr = "No internet Access!";
                } else if (error instanceof ServerError) {
                    errStr = "Unable to reach server! Please check your internet connection";
                } else if (error instanceof ParseError) {
                    errStr = "Unable to reach server! Please try again.";
                } else if (error instanceof AuthFailureError) {
                    errStr = "Unable to reach server! Please try again!";
                } else if (error instanceof NetworkError) {
                    errStr = "Unable to reach server! Please check your internet connection.";
                } else if (error instanceof TimeoutError) {
                    errStr = "Server Busy! Please try again";
                } else if (isLiveBuild()) {
                    errStr = "Something went wrong! Please try again..";
                } else {
                    errStr = error.toString();
                }

                try {
                    // Under the same fixed "LIVE" value, the error toast is shown before onError
                    // is called.
                    if (getEnvType().equalsIgnoreCase("LIVE")) {
                        Toast.makeText(applicationcontext, "" + errStr, Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) {
                        callback.onError(errStr);
                    }
                    if (!isLiveBuild()) {
                        System.out.println("mod " + mod + " action " + actionType + " sub " + subAction);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }) {
                @Override
                protected Map<String, String> getParams() {
                    // getAppParams builds a new map on each call, so adding these three keys does
                    // not affect other requests.
                    Map<String, String> params = getAppParams();
                    params.put("mod", mod);
                    params.put("actionType", actionType);
                    params.put("subAction", subAction);
                    return params;
                }
            };
            jsonReq.setPriority(Request.Priority.HIGH);
            // Splash and home requests use the longer maximum timeout with 2 retries; all others
            // use the configured timeout and retry count.
            if ("SplashScreenActivity".equals(router) || "HomeActivity".equals(router)) {
                jsonReq.setRetryPolicy(new DefaultRetryPolicy(HelperConstants.VOLLEY_REQUEST_MAX_TIMEOUT,
                        2,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            } else {
                jsonReq.setRetryPolicy(new DefaultRetryPolicy(HelperConstants.VOLLEY_REQUEST_TIMEOUT,
                        HelperConstants.VOLLEY_MAXNUM_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }
            // Tagging with the router name lets a Volley queue cancel all requests sent from one
            // screen at once.
            jsonReq.setTag(router);
            VolleyController.getInstance(applicationcontext).addToRequestQueue(jsonReq);
        }
    }

    public static void clearOnSignout(Context applicationcontext) {
        // Logs the Branch session out, then removes every key in the app's preference file; apply
        // updates memory at once and writes to disk in the background.
        Branch.getInstance().logout();
        //Clearing app preferences
        SharedPreferences pref = applicationcontext.getSharedPreferences(HelperConstants.MyPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    private static JSONObject urlDecodeString(JSONObject jsonObject) {
        // Jsoup reads the JSON text as HTML, so the extracted text has entities decoded (e.g.
        // "&amp;" becomes "&") and whitespace collapsed. If that result is not valid JSON, the
        // original object is returned.
        org.jsoup.nodes.Document doc = Jsoup.parse("" + jsonObject);
        String decodedText = doc.text();
        try {
            return new JSONObject(decodedText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static Map<String, String> getAppParams() {
        String myappId = getMyAppId();
        Map<String, String> params = new HashMap<>();
        params.put("app", HelperConstants.API_APP_NAME);
        // The appId key is left out entirely when the configured id is empty.
        if (!myappId.equals("")) {
            params.put("appId", myappId);
        }
        params.put("subMod", "");
        params.put("otherAction", "");
        params.put("appSession", HelperConstants.APP_LOGIN_SESSION_TOKEN);
        return params;
    }

    public static String getMyAppId() {
        return HelperConstants.APP_ID;
    }

    public static boolean isLiveBuild() {
        return getEnvType().equalsIgnoreCase("LIVE");
    }

    public static String getApiEndPoint() {
        // The cricdost.apiEndpoint system property overrides the built-in default URL.
        return System.getProperty("cricdost.apiEndpoint", "https://api.scoreapp.example/");
    }

    public static String getEnvType() {
        // A fixed value, which makes isLiveBuild return true.
        return "LIVE";
    }


}
