/*
 * Robolectric tests of CitiesListActivity, which lists six fixed cities in R.id.place_list.
 * Tapping a city stores it as the preferred location, starts MainActivity and, once the screen
 * resumes, moves that city to the top. PlaceBean.placeList is static and outlives each activity,
 * so it is cleared before every test.
 */
package zentarel.meteo.maroc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import zentarel.meteo.maroc.places.PlaceBean;

@RunWith(RobolectricTestRunner.class)
public class CitiesListActivityTest {

    private static final List<String> CITIES =
            Arrays.asList("Casablanca", "Rabat", "Marrakech", "Fès", "Tanger", "Agadir");

    @Before
    public void resetSharedList() {
        PlaceBean.placeList.clear();
    }

    @Test
    public void listsTheCitiesWithTheDefaultLocationNotMovedFirst() {
        CitiesListActivity activity = Robolectric.setupActivity(CitiesListActivity.class);

        // With nothing saved, the order is exactly CITIES, so the default location is not moved to
        // the top.
        assertEquals(CITIES, StartApp.rows(activity));
    }

    @Test
    public void tappingACitySavesItOpensMainAndListsItFirstOnReturn() {
        ActivityController<CitiesListActivity> controller =
                Robolectric.buildActivity(CitiesListActivity.class).setup();
        CitiesListActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.place_list);

        // Index 4 is Tanger. Clicking the row view that the adapter builds runs its click handler
        // without any layout pass.
        list.getAdapter().getView(4, null, list).performClick();

        assertEquals("Tanger", Utility.getPreferredLocation(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds MainActivity from the started intent and checks that it comes up without
        // finishing itself.
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
        // Pausing and resuming stands for the return from MainActivity. The rebuilt list has
        // Tanger first and the rest in their first order.
        controller.pause().resume();
        assertEquals(Arrays.asList("Tanger", "Casablanca", "Rabat", "Marrakech", "Fès", "Agadir"),
                StartApp.rows(activity));
    }
}
