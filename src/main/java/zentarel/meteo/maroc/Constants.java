/*
 * Holds app-wide static values: a selected place and two API key strings.
 */
package zentarel.meteo.maroc;

import zentarel.meteo.maroc.places.PlaceBean;

public class Constants {

    public static PlaceBean selectedPlace;

    public static String PLACES_API_KEY = "YOUR_PLACES_API_KEY";
    public static String WHEATHER_API_KEY = "";
}
