/*
 * Wraps location permission checks and requests, plus a check and prompt for device location
 * services. Permission requests go through UtilPermission with both fine and coarse permissions.
 * The result check looks only at fine location.
 */
package com.brinerio.cricdost;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

public class UtilLocationService {
    private static final String fineLocPermission = android.Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String coarseLocPermission = android.Manifest.permission.ACCESS_COARSE_LOCATION;

    public static void requestLocationPermission(AppCompatActivity activity,
                                                 int permissionRequestCode,
                                                 boolean showRationale) {
        // Asks for fine and coarse location together. UtilPermission decides whether to show a
        // rationale dialog first.
        UtilPermission.requestPermission(activity, permissionRequestCode,
                showRationale, fineLocPermission, coarseLocPermission);
    }

    static public boolean isLocationPermissionGranted(String[] permissions,
                                                      int[] grantResults) {
        // Only the fine-location result counts. A coarse-only grant gives false here.
        return UtilPermission.isPermissionGranted(permissions, grantResults,
                fineLocPermission);
    }

    public static boolean haveLocationPermission(Context context) {
        // Below API 23 runtime permissions do not exist, so this returns true. From API 23 on,
        // either fine or coarse is enough.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, fineLocPermission)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, coarseLocPermission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationNotEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Negated so callers can test for the case that needs the prompt.
        return !LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public static void requestEnableLocationService(final Context context) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // setup the alert builder
            alertDialogBuilder.setMessage("Location services not enabled");
            // Opens the system location settings screen. The caller must recheck after returning,
            // because no result comes back.
            alertDialogBuilder.setPositiveButton("Enable",
                    (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
            // The empty listener only lets the dialog close.
            alertDialogBuilder.setNegativeButton("Cancel",
                    (dialog, which) -> {
                    });
            // create and show the alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            // Failures such as showing a dialog from a context without a window are printed and
            // then ignored.
            e.printStackTrace();
        }
    }
}
