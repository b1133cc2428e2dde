/*
 * Wraps the app's default SharedPreferences for two string keys. The preferred location falls back
 * to the pref_location_default string resource when nothing is stored. The place list is stored as
 * one JSON string. Writes use apply, so the disk write is asynchronous, but later reads in the
 * same process already see the new value.
 */
package zentarel.meteo.maroc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Saved settings: the preferred location, and the saved places as a JSON string.
 */
public class Utility {

    private static final String PREF_LOCATION = "location";
    private static final String PREF_PLACES = "places";

    public static String getPreferredLocation(Context context) {
        return prefs(context).getString(PREF_LOCATION, context.getString(R.string.pref_location_default));
    }

    public static void setPrefferedLocation(Context context, String location) {
        prefs(context).edit().putString(PREF_LOCATION, location).apply();
    }

    /**
     * Returns null when no place list was saved.
     */
    public static String getSavedPlaceList(Context context) {
        return prefs(context).getString(PREF_PLACES, null);
    }

    public static void savePlaceListJson(Context context, String json) {
        prefs(context).edit().putString(PREF_PLACES, json).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
