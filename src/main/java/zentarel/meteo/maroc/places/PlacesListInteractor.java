package zentarel.meteo.maroc.places;

/**
 * The interactor for the PlaceList operations.
 */

public class PlacesListInteractor implements IPlacesListInteractor  {
}
