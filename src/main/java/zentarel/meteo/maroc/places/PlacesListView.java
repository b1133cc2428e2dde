/*
 * Callbacks for a place-list screen: the list has loaded, or a location was selected.
 */
package zentarel.meteo.maroc.places;

public interface PlacesListView {


    /**
     * PlaceList Loaded
     */
    void onPlaceListLoded();

    /**
     * OnPlaceSelected
     */
    void onPlaceSelected(String loc);
}
