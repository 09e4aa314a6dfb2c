/*
 * Requests runtime permissions, showing an explanation dialog first when the platform suggests it
 * and the caller allows it. The rationale path is a DialogFragment that carries its request code
 * and permission in arguments. Its OK button then makes the actual request. Results come back
 * through the activity's permission callback, where isPermissionGranted looks up one permission in
 * the returned arrays.
 */
package com.brinerio.cricdost;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/*
 * Collection of permissions helpers and compact dialog fragments to show
 * rationale.
 */
public class UtilPermission {

    public static void requestPermission(AppCompatActivity activity,
                                         int permissionRequestCode,
                                         boolean showRationale,
                                         String permission, String permission2) {
        // The rationale is shown if either permission qualifies and the caller allows it.
        // Otherwise both permissions are requested directly.
        if ((ActivityCompat.
                shouldShowRequestPermissionRationale(activity, permission) ||
                ActivityCompat.
                        shouldShowRequestPermissionRationale(activity, permission2))
                && showRationale) {
            // The dialog carries only the first permission, so its OK button re-requests that one
            // alone.
            RationaleDialog.
                    newInstance(permissionRequestCode, permission).
                    show(activity.getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.
                    requestPermissions(activity, new String[]{permission, permission2},
                            permissionRequestCode);
        }
    }

    public static boolean isPermissionGranted(String[] grantPermissions,
                                              int[] grantResults,
                                              String permission) {
        // The two arrays are read as parallel. The first match decides the result, and a missing
        // permission or empty arrays give false.
        for (int i = 0; i < grantPermissions.length; i++)
            if (permission.equals(grantPermissions[i]))
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
        return false;
    }

    public static class RationaleDialog extends DialogFragment {

        private static final String ARG_PERMISSION_REQUEST_CODE = "requestCode";
        private static final String ARG_PERMISSION = "permission";
        private String mPermission = "";

        /**
         * Fragments are recreated through a public no-argument constructor, so state must come
         * from the arguments Bundle.
         */
        public RationaleDialog() {
            super();
        }

        public static RationaleDialog newInstance(int permissionRequestCode,
                                                  String permission) {
            // The Bundle keeps the request code and permission across fragment recreation.
            Bundle args = new Bundle();
            args.putInt(ARG_PERMISSION_REQUEST_CODE, permissionRequestCode);
            args.putString(ARG_PERMISSION, permission);
            RationaleDialog d = new RationaleDialog();
            d.setArguments(args);
            return d;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Arguments exist only when the dialog was created through newInstance.
            final Bundle dialogArgs = getArguments();
            final int permissionRequestCode =
                    dialogArgs.getInt(ARG_PERMISSION_REQUEST_CODE);
            mPermission = dialogArgs.getString(ARG_PERMISSION);
            // OK sends the request using the same code, so the activity's callback handles it like
            // a direct request. Cancel just closes the dialog.
            return new AlertDialog.Builder(getActivity())
                    .setMessage(com.brinerio.cricdost.gmappick.R.string.permission_rationale_location)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{mPermission}, permissionRequestCode))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dlgInterface) {
            super.onDismiss(dlgInterface);
        }
    }
}
