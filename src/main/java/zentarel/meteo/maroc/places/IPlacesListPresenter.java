package zentarel.meteo.maroc.places;

/**
 * An interface to the presenter for the PlaceList operations.
 */

public interface IPlacesListPresenter {

}
