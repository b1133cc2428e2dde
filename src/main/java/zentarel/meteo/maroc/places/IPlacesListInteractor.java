package zentarel.meteo.maroc.places;

/**
 * An interface to the interactor for the PlaceList operations.
 */

public interface IPlacesListInteractor {
}
