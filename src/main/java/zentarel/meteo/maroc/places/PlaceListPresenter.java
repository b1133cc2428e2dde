package zentarel.meteo.maroc.places;

/**
 * The presenter for the PlaceList operations.
 */

public class PlaceListPresenter implements IPlacesListPresenter {
}
