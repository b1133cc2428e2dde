/*
 * Built from a typed name only. getLatLng gives null typed as Object, whereas a Play services
 * Place gives a LatLng.
 */
package com.google.android.gms.location.places;

/**
 * Stand-in for a Google Places result, which is not served here: the place whose name the user
 * typed in the stand-in autocomplete screen.
 */
public class Place {

    private final CharSequence name;

    public Place(CharSequence name) {
        this.name = name;
    }

    public CharSequence getName() {
        return name;
    }

    /**
     * A typed name comes with no coordinates.
     */
    public Object getLatLng() {
        return null;
    }

    /**
     * A typed name comes with no third-party attributions.
     */
    public CharSequence getAttributions() {
        return null;
    }
}
