/*
 * build checks whether AutocompleteActivity resolves in this app instead of checking Play services
 * availability as the library does. A disabled entry gives the repairable exception, and an absent
 * one gives SERVICE_MISSING. getPlace reads only the typed name from the result intent, and
 * getStatus uses 0 as the code when the intent has none.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

/**
 * Stand-in for Google Places autocomplete, which is not served here and whose search runs on
 * Google's servers: its intent opens AutocompleteActivity, where the user types the place.
 */
public class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String EXTRA_NAME = "name";
    static final String EXTRA_STATUS_CODE = "status_code";
    static final String EXTRA_STATUS_MESSAGE = "status_message";

    public static class IntentBuilder {

        /**
         * The stand-in screen has one mode only.
         */
        public IntentBuilder(int mode) {
        }

        /**
         * Throws when the autocomplete screen is disabled (repairable) or not installed.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(activity, AutocompleteActivity.class);
            PackageManager pm = activity.getPackageManager();
            if (pm.resolveActivity(intent, 0) != null) {
                return intent;
            }
            try {
                pm.getActivityInfo(intent.getComponent(), PackageManager.MATCH_DISABLED_COMPONENTS);
            } catch (PackageManager.NameNotFoundException e) {
                throw new GooglePlayServicesNotAvailableException(GoogleApiAvailability.SERVICE_MISSING);
            }
            throw new GooglePlayServicesRepairableException(GoogleApiAvailability.SERVICE_DISABLED,
                    "The autocomplete screen is disabled");
        }
    }

    public static Place getPlace(Context context, Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_NAME));
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 0),
                intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
