/*
 * getErrorDialog here always gives a plain dialog with the error name and an OK button. The Play
 * services dialog can instead lead the user to install or enable the services.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for Google Play services' GoogleApiAvailability, which is not served here: it names an
 * error code and shows it in a plain dialog.
 */
public class GoogleApiAvailability {

    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_DISABLED = 3;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in offers no repair screen, so requestCode is not used.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public String getErrorString(int errorCode) {
        switch (errorCode) {
            case SERVICE_MISSING:
                return "SERVICE_MISSING";
            case SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }
}
