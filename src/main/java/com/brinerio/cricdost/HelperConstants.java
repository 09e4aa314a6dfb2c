/*
 * Central constants for the app: Volley timeout and retry settings, argument keys, activity
 * request codes, a player colour, and preference and session values. Most fields are final, but
 * API_APP_NAME, MyPreference, APP_ID, APP_LOGIN_SESSION_TOKEN and XSC_SUCCESS are plain statics
 * that any code can reassign at run time.
 */
package com.brinerio.cricdost;

import android.graphics.Color;

public class HelperConstants {
    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
     */
    static final int VOLLEY_REQUEST_MAX_TIMEOUT = 2 * 60 * 1000;
    public static final int VOLLEY_REQUEST_TIMEOUT = 40000;
    public static final int VOLLEY_MAXNUM_RETRIES = 0;

    public static final int COLOR_PLAYER = Color.parseColor("#8da73e");
    public static final String ARG_MATCH_ID = "match_id";
    public static final String ARG_TEAM_ID = "team_id";

    public static String API_APP_NAME = "CricDost";

    public static final String APP_ORGANIZER = "organizer";

    public static String MyPreference = "CDost";
    public static String APP_ID = "";
    public static String APP_LOGIN_SESSION_TOKEN = "";

    public static final int PLACE_SELECT_FROM_ACTIVITY = 104;

    public static final int REQUESTCODE_SETTINGS_ACTIVITY = 53771;

    /**
     * Not final and never assigned here, so it holds 0 until some code sets it.
     */
    public static int XSC_SUCCESS;

    public static final String PAGE_TYPE = "page_type";

    public static final String RECEIVE_SESSION_EXPIRE = "receive_session_expiry";

    public static final String CSE_EMAIL = "CSE_EMAIL";
    public static final String CSE_MOBILE = "CSE_MOBILE";
    public static final String MSG_CONTACT_CSE = "To activate YouTube live streaming for your match, please call us at "+ CSE_MOBILE + " or email to " + CSE_EMAIL;
}
