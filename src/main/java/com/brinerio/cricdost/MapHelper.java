/*
 * Supplies the map screen with addresses, marker icons and nearby-item data. Geocoding turns
 * coordinates into short or full address strings, and the bitmap helpers downscale drawable
 * resources or rasterise vectors for marker icons. PersonRenderer uses those helpers for single
 * markers and draws coloured, cached count bubbles for clusters. nearByApiCall sends a
 * nearest-items request, splits the success response into seven MapMarker lists (one per category,
 * each entry tagged with its marker type), and tells the registered listener once all seven are
 * filled. Set the listener before calling nearByApiCall, because errors are dropped silently and
 * the getters hand out the live lists, which the next response clears and refills.
 */
package com.brinerio.cricdost;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.brinerio.cricdost.clustering.ClusterManagers;
import com.brinerio.cricdost.clustering.Clusters;
import com.brinerio.cricdost.clustering.MyItem;
import com.brinerio.cricdost.clustering.view.DefaultClusterRenderers;
import com.brinerio.cricdost.gmappick.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapHelper {

    /**
     * Shared with PersonRenderer, which as an inner class reads it for resources, the icon
     * generator and its base class; it is also the Context for the geocoders and the network
     * request.
     */
    Context context;
    /**
     * One list per marker category; decodeNearestItemsNew clears and refills these same objects,
     * so a list obtained from a getter changes under its holder on every successful response.
     */
    private ArrayList<MapMarker> teamList = new ArrayList<>();
    private ArrayList<MapMarker> playerList = new ArrayList<>();
    private ArrayList<MapMarker> openMatchList = new ArrayList<>();
    private ArrayList<MapMarker> fixedMatchList = new ArrayList<>();
    private ArrayList<MapMarker> tournamentList = new ArrayList<>();
    private ArrayList<MapMarker> academyList = new ArrayList<>();
    private ArrayList<MapMarker> groundList = new ArrayList<>();

    public MapHelper(Context context) {
        this.context = context;
    }

    /**
     * Asks an English-locale Geocoder for at most one result and joins its sub-locality and
     * locality with ", ", dropping whichever is null; for example a null sub-locality with a set
     * locality gives just the locality, and both set give "sub-locality, locality". No result or
     * any exception returns the empty string.
     */
    public String getShortAddress(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1); // 1 = max number of results
            if (addresses.size() > 0) {
                String address = (addresses.get(0).getSubLocality() != null) ? addresses.get(0).getSubLocality() : "";
                if (addresses.get(0).getLocality() != null)
                    address += (address.isEmpty() ? "" : ", ") + addresses.get(0).getLocality();
                return address;
            }
        } catch (Exception e) {
            // Only a debug log is written, so the caller cannot tell a failure from a place that
            // has no names.
            Log.d("HELPER", "Error getting address");
        }
        return "";
    }

    /**
     * Returns the first address line of the best match in the device's default locale. A null
     * location, no match, or a match with no address lines (max index -1) leaves the empty string;
     * only IOException is caught, so any other exception from the geocoder reaches the caller.
     */
    public String getAddressForLocation(LatLng location) {
        String strLocation = "";
        if(null != location) {
            Geocoder gcd = new Geocoder(context);
            List<Address> addresses;
            try {
                addresses = gcd.getFromLocation(location.latitude, location.longitude, 1);
                if(addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    if(address.getMaxAddressLineIndex() > -1)
                        strLocation = address.getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return strLocation;
    }

    public void EnableGPSAutoMatically() {

    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds set, only fills outWidth and
     * outHeight without allocating pixels; calculateInSampleSize then picks a power-of-two shrink
     * factor, and the second pass decodes the real, downscaled bitmap.
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Must come after inJustDecodeBounds is reset to false; with it still true this call would
        // return null instead of a bitmap.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Rasterises a vector drawable into a fixed 90 x 90 pixel ARGB_8888 bitmap, stretched to fill
     * the whole square whatever the screen density or the vector's own aspect ratio. The resource
     * must inflate to a VectorDrawable or the cast throws ClassCastException;
     * onBeforeClusterItemRendered catches that and keeps the default icon.
     */
    public Bitmap getBitmapFromVector(Context context, int vectorResId) {

        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, vectorResId);

        Bitmap bitmap =  Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    /**
     * Measures against a fixed 80 x 106 pixel target: nothing changes unless the image exceeds it
     * in either dimension, and then the factor doubles while both half-dimensions divided by it
     * stay above the target. Example: 400 x 530 gives halves 200 and 265; factor 1 passes (265 >
     * 106, 200 > 80), 2 passes (132, 100), 4 fails (66), so 4 is returned and decoding yields
     * about 100 x 132.
     */
    public int calculateInSampleSize(BitmapFactory.Options options) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        int availWidth = 80;
        int availHeight = 106;

        // A 60 x 200 image enters here because of its height, but its halves of 30 and 100 fail
        // the loop test at once, so it keeps sample size 1.
        if (height > availHeight || width > availWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > availHeight
                    && (halfWidth / inSampleSize) > availWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * PersonRenderer is an inner class and needs an enclosing MapHelper for its context and bitmap
     * helpers, so this factory creates it from an existing instance; markerType decides the colour
     * of every cluster bubble it draws.
     */
    public PersonRenderer createRenderObject(int markerType, GoogleMap map, ClusterManagers<MyItem> clusterManager) {
        return new PersonRenderer(markerType, map, clusterManager);
    }

    /**
     * Sends the nearest-items request with fixed strings and the caller's subAction; canRefresh is
     * passed unchanged to the listener as performAnimation. Only the success path does anything:
     * on error or failure the lists keep their previous contents and the listener is never called.
     */
    public void nearByApiCall(String subAction, final boolean canRefresh) {
        Helper.makeRequestNew("Map", "nearest-items", subAction, "myDashboard", context, new VolleyCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    decodeNearestItemsNew(result, canRefresh);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFail(String needSettingsOpen) {

            }
        });
    }

    /**
     * Renders each single item with an icon chosen from the MARKER_TYPE stored in its snippet
     * JSON, and each cluster as a count bubble whose colour comes from the renderer's own
     * markerType, so one renderer gives all its clusters the same colour.
     */
    class PersonRenderer extends DefaultClusterRenderers<MyItem> {
        private final IconGenerator mIconGenerator;

        private float mDensity;
        private ShapeDrawable mColoredCircleBackground;
        /**
         * Caches one cluster icon per bucket; the colour is fixed by markerType for the renderer's
         * lifetime, so a cached icon never needs recolouring.
         */
        private SparseArray<BitmapDescriptor> mIcons = new SparseArray();
        int markerType;

        PersonRenderer(int type, GoogleMap map, ClusterManagers<MyItem> clusterManager) {
            super(context, map, clusterManager);
            this.markerType = type;
            mIconGenerator = new IconGenerator(context);
            // Read before the background and text view are built, since both convert dp sizes to
            // pixels with it.
            mDensity = context.getResources().getDisplayMetrics().density;

            // The square text view carries the amu_text id, which IconGenerator looks up as its
            // text view, so it is installed before the text appearance is applied.
            mIconGenerator.setContentView(makeSquareTextView(context));
            mIconGenerator.setTextAppearance(R.style.amu_ClusterIcon_TextAppearance);

            mIconGenerator.setBackground(makeClusterBackground());
        }

        /**
         * True only for more than three items: a cluster of 3 gives false and a cluster of 4 gives
         * true.
         */
        protected boolean shouldRenderAsCluster(Clusters cluster) {
            return cluster.getSize() > 3;
        }
        /**
         * Stacks two ovals: a half-transparent white outline below and the coloured circle on top,
         * inset by 3 dp on every side so a 3 dp ring of the outline shows around it; at density
         * 2.0 the inset is 6 px. It also stores the coloured layer in mColoredCircleBackground,
         * which onBeforeClusterRendered recolours before building each new icon.
         */
        private LayerDrawable makeClusterBackground() {
            mColoredCircleBackground = new ShapeDrawable(new OvalShape());
            ShapeDrawable outline = new ShapeDrawable(new OvalShape());
            outline.getPaint().setColor(0x80ffffff); // Transparent white.
            LayerDrawable background = new LayerDrawable(new Drawable[]{outline, mColoredCircleBackground});
            int strokeWidth = (int) (mDensity * 3);
            background.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            return background;
        }

        /**
         * Builds the text view that holds the cluster count, padded by 12 dp on each side; at
         * density 1.5 that is 18 px.
         */
        private SquareTextView makeSquareTextView(Context context) {
            SquareTextView squareTextView = new SquareTextView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            squareTextView.setLayoutParams(layoutParams);
            squareTextView.setId(R.id.amu_text);
            int twelveDpi = (int) (12 * mDensity);
            squareTextView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
            return squareTextView;
        }

        /**
         * Reads MARKER_TYPE from the item's snippet, which must be a JSON object. If parsing fails
         * the type stays 0, no case matches, the bitmap stays null and the marker keeps its
         * default icon. Academy icons come from a vector drawable and all others from a sampled
         * raster decode.
         */
        protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
            int marker_type = 0;
            try {
                JSONObject markerJson = new JSONObject(item.getSnippet());
                marker_type = markerJson.getInt("MARKER_TYPE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = null;
            try {
                switch (marker_type) {
                    case MarkerObject.PLAYER_MARKER: //player
                        bitmap = decodeSampledBitmapFromResource(context.getResources(), R.drawable.map_player_icon);
                        break;
                    case MarkerObject.TEAM_MARKER: //team
                        bitmap = decodeSampledBitmapFromResource(context.getResources(), R.drawable.map_team_icon);
                        break;
                    case MarkerObject.OPEN_MATCH_MARKER: //match open
                        bitmap = decodeSampledBitmapFromResource(context.getResources(), R.drawable.map_match_icon_wait_for_challenge);
                        break;
                    case MarkerObject.FIXED_MATCH_MARKER: //match fixed
                        bitmap = decodeSampledBitmapFromResource(context.getResources(), R.drawable.map_match_icon);
                        break;
                    case MarkerObject.TOURNAMENT_MARKER:
                        bitmap = decodeSampledBitmapFromResource(context.getResources(), R.drawable.tournament_location_icon);
                        break;
                    case MarkerObject.ACADEMY_MARKER:
                        bitmap = getBitmapFromVector(context, R.drawable.new_academy);
                        break;
                    case MarkerObject.GROUND_MARKER:
                        bitmap = decodeSampledBitmapFromResource(context.getResources(), R.drawable.new_ground);
                        break;
                }
                // Any exception while loading an icon is swallowed below, and the marker then also
                // keeps its default icon.
                if (bitmap != null)
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }catch (Exception ex) {
            }
        }

        /**
         * Builds a new icon only when the bucket has none cached: it sets the shared circle's
         * colour, renders the bucket's text through mIconGenerator, then caches the result. The
         * colour depends on this renderer's markerType; FIXED_MATCH_MARKER and any unlisted type
         * have no branch of their own and get the final else colour.
         */
        @Override
        protected void onBeforeClusterRendered(Clusters<MyItem> cluster, MarkerOptions markerOptions) {
            // Cluster icons are cached per bucket, coloured by marker type.
            int bucket = getBucket(cluster);
            BitmapDescriptor descriptor = mIcons.get(bucket);

            if (MarkerObject.PLAYER_MARKER == this.markerType) {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#FF8BC34A"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            }  else if (MarkerObject.TEAM_MARKER == this.markerType) {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#FF03A9F4"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            } else if (MarkerObject.OPEN_MATCH_MARKER == this.markerType) {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#FFC107"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            } else if (MarkerObject.TOURNAMENT_MARKER == this.markerType) {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#3C3737"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            } else if (MarkerObject.ACADEMY_MARKER == this.markerType) {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#F2FD7C53"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            } else  if (MarkerObject.GROUND_MARKER == this.markerType) {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#FFF35D90"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            } else {
                if (descriptor == null) {
                    mColoredCircleBackground.getPaint().setColor(Color.parseColor("#FFF44336"));
                    descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
                    mIcons.put(bucket, descriptor);
                }
            }
            // At this point descriptor is either the cached icon or the one just created, so it is
            // never null.
            markerOptions.icon(descriptor);
        }
    }

    private void decodeNearestItemsNew(JSONObject result, boolean performAnimation) {

        playerList.clear();
        teamList.clear();
        fixedMatchList.clear();
        openMatchList.clear();
        tournamentList.clear();
        academyList.clear();
        groundList.clear();

        try {
            GsonBuilder builder = new GsonBuilder();
            // No MapMarker field is a date, so this format plays no part in this parsing.
            builder.setDateFormat("M/d/yy hh:mm a");

            Gson gson = builder.create();

            // Going through toString lets XSCData be either a nested JSON object or a string
            // holding JSON; both parse to the same object.
            JSONObject jsonData = new JSONObject(result.get("XSCData").toString());
            // All seven arrays are fetched before any is parsed, so a missing key throws before
            // any list is filled and they all stay empty.
            JSONArray playerMarker = jsonData.getJSONArray("NEAREST_PLAYERS");
            JSONArray teamMarker = jsonData.getJSONArray("NEAREST_TEAMS");
            JSONArray openMarker = jsonData.getJSONArray("OPEN_MATCHES");
            JSONArray fixedMarker = jsonData.getJSONArray("FIXED_MATCHES");
            JSONArray tournamentMarker = jsonData.getJSONArray("LIVE_TOURNAMENTS");
            JSONArray academyMarker = jsonData.getJSONArray("NEAREST_ACADEMY");
            JSONArray groundMarker = jsonData.getJSONArray("NEAREST_GROUND");

            if (playerMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(playerMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    // Overrides any MARKER_TYPE from the JSON, so getMarkerType always matches the
                    // array the entry came from; the other six loops do the same for their
                    // categories.
                    nearby_info.setMarkerType(MarkerObject.PLAYER_MARKER); //player
                    playerList.add(nearby_info);
                }
            }

            if (playerList.size()>0){
                setPlayerList(playerList);
            }

            if (teamMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(teamMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    nearby_info.setMarkerType(MarkerObject.TEAM_MARKER); //team
                    teamList.add(nearby_info);
                }
            }

            if (teamList.size()>0){
                setTeamList(teamList);
            }

            if (openMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(openMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    nearby_info.setMarkerType(MarkerObject.OPEN_MATCH_MARKER); //match open
                    openMatchList.add(nearby_info);
                }
            }

            if (openMatchList.size()>0){
                setOpenMatchList(openMatchList);
            }

            if (fixedMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(fixedMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    nearby_info.setMarkerType(MarkerObject.FIXED_MATCH_MARKER); //match fixed
                    fixedMatchList.add(nearby_info);
                }
            }

            if (fixedMatchList.size()>0){
                setFixedMatchList(fixedMatchList);
            }

            if (tournamentMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(tournamentMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    nearby_info.setMarkerType(MarkerObject.TOURNAMENT_MARKER); //tournament
                    tournamentList.add(nearby_info);
                }
            }

            if (tournamentList.size()>0){
                setTournamentList(tournamentList);
            }

            if (academyMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(academyMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    nearby_info.setMarkerType(MarkerObject.ACADEMY_MARKER); //Academy
                    academyList.add(nearby_info);
                }
            }

            if (academyList.size()>0){
                setAcademyList(academyList);
            }

            if (groundMarker.length() > 0) {
                ArrayList<MapMarker> list = new ArrayList<MapMarker>(
                        Arrays.asList(gson.fromJson(groundMarker.toString(), MapMarker[].class)));
                for (MapMarker nearby_info : list) {
                    nearby_info.setMarkerType(MarkerObject.GROUND_MARKER); //GROUND
                    groundList.add(nearby_info);
                }
            }

            if (groundList.size()>0){
                setGroundList(groundList);
            }

            // Reached only after all seven arrays are parsed; with no listener the lists are still
            // filled and can be read through the getters.
            if (mapHelperInterfaceListener != null) {
                mapHelperInterfaceListener.locationApiResponse(performAnimation);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy; as with the other getters, its contents change on the
     * next successful response.
     */
    public ArrayList<MapMarker> getTeamList() {
        return teamList;
    }

    /**
     * Replaces the stored list object; the next response clears and refills whichever object is
     * stored then, including one passed in here.
     */
    public void setTeamList(ArrayList<MapMarker> teamList) {
        this.teamList = teamList;
    }

    public ArrayList<MapMarker> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(ArrayList<MapMarker> playerList) {
        this.playerList = playerList;
    }

    public ArrayList<MapMarker> getOpenMatchList() {
        return openMatchList;
    }

    public void setOpenMatchList(ArrayList<MapMarker> openMatchList) {
        this.openMatchList = openMatchList;
    }

    public ArrayList<MapMarker> getFixedMatchList() {
        return fixedMatchList;
    }

    public void setFixedMatchList(ArrayList<MapMarker> fixedMatchList) {
        this.fixedMatchList = fixedMatchList;
    }

    public ArrayList<MapMarker> getTournamentList() {
        return tournamentList;
    }

    public void setTournamentList(ArrayList<MapMarker> tournamentList) {
        this.tournamentList = tournamentList;
    }

    /**
     * Null until setInterfaceListener is called; decodeNearestItemsNew checks for null before
     * notifying.
     */
    private MapHelperInterfaceListener mapHelperInterfaceListener;

    public interface MapHelperInterfaceListener {
        void locationApiResponse(boolean performAnimation);
    }

    /**
     * Must be set before nearByApiCall's response arrives to receive the notification; a single
     * field holds it, so a later call replaces the earlier listener.
     */
    public void setInterfaceListener(MapHelperInterfaceListener mapHelperInterfaceListener) {
        this.mapHelperInterfaceListener = mapHelperInterfaceListener;
    }

    public ArrayList<MapMarker> getAcademyList() {
        return academyList;
    }

    public void setAcademyList(ArrayList<MapMarker> academyList) {
        this.academyList = academyList;
    }

    public ArrayList<MapMarker> getGroundList() {
        return groundList;
    }

    public void setGroundList(ArrayList<MapMarker> groundList) {
        this.groundList = groundList;
    }
}
