/*
 * Robolectric tests of PlaceListActivity, which lists places the user added through the
 * autocomplete screen. search runs the whole round trip: a click on newplace starts
 * AutocompleteActivity for a result, that screen is built from the same intent, and its code and
 * intent go back through receiveResult. Places are kept as JSON through Utility.
 * PlaceBean.placeList is static and shared with CitiesListActivity, so each test clears it first.
 */
package zentarel.meteo.maroc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.location.places.ui.AutocompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import zentarel.meteo.maroc.places.PlaceBean;

@RunWith(RobolectricTestRunner.class)
public class PlaceListActivityTest {

    @Before
    public void resetSharedList() {
        PlaceBean.placeList.clear();
    }

    /** Taps newplace, types the name in the autocomplete screen, and hands its answer back. */
    private static void search(PlaceListActivity activity, String name, boolean confirm) {
        activity.findViewById(R.id.newplace).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Building the screen from the request intent lets its result be read back from its shadow
        // afterwards.
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, request).setup().get();
        if (confirm) {
            // The content view's first child is the vertical form that AutocompleteActivity
            // builds: child 0 is the text field and child 1 is the OK button.
            ViewGroup form = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(name);
            form.getChildAt(1).performClick();
        } else {
            // Back finishes the screen without setting a result, so RESULT_CANCELED and a null
            // intent are handed back.
            search.onBackPressed();
        }
        shadow.receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private static boolean showsNoPlaces(Activity activity) {
        return activity.findViewById(R.id.noplaces).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.place_list).getVisibility() == View.GONE;
    }

    @Test
    public void withNothingSavedTheNoPlacesViewShows() {
        assertTrue(showsNoPlaces(Robolectric.setupActivity(PlaceListActivity.class)));
    }

    @Test
    public void aPickedPlaceIsListedOnceSavedAndRestoredAfterTheCitiesList() {
        ActivityController<PlaceListActivity> controller = Robolectric.buildActivity(PlaceListActivity.class).setup();
        PlaceListActivity activity = controller.get();

        search(activity, "Ifrane", true);
        // Picking the same name twice still leaves one row, so a name that is already listed is
        // not added again.
        search(activity, "Ifrane", true);

        assertEquals(Collections.singletonList("Ifrane"), StartApp.rows(activity));
        // Opening the cities list, which fills the shared static list, must not change what a
        // fresh PlaceListActivity restores.
        Robolectric.setupActivity(CitiesListActivity.class);
        assertEquals(Collections.singletonList("Ifrane"),
                StartApp.rows(Robolectric.setupActivity(PlaceListActivity.class)));

        Robolectric.setupActivity(CitiesListActivity.class);
        // The first activity goes through restart after the cities list ran. Adding Oujda must
        // then append to the restored places (Ifrane, Oujda), not to the cities.
        controller.pause().stop().restart().start().resume();
        search(activity, "Oujda", true);
        assertEquals(Arrays.asList("Ifrane", "Oujda"), StartApp.rows(activity));
        // Reloading the stored JSON shows that both places were written, not only shown.
        PlaceBean.initializeList(Utility.getSavedPlaceList(activity));
        assertEquals(2, PlaceBean.placeList.size());
    }

    @Test
    public void aCancelledOrFailedSearchAddsNothing() {
        PlaceListActivity activity = Robolectric.setupActivity(PlaceListActivity.class);

        // A back press gives RESULT_CANCELED. A name of one space is trimmed to empty, so it gives
        // RESULT_ERROR with the message No place found.
        search(activity, null, false);
        search(activity, " ", true);

        assertTrue(showsNoPlaces(activity));
        assertNull(Utility.getSavedPlaceList(activity));
        // The failed search must be logged under the Google Places tag, and the first entry
        // carries the status message.
        assertTrue(ShadowLog.getLogsForTag("Google Places").get(0).msg.contains("No place found"));
    }

    @Test
    public void withoutTheAutocompleteScreenAnErrorShows() {
        PlaceListActivity activity = Robolectric.setupActivity(PlaceListActivity.class);
        ComponentName autocomplete = new ComponentName(activity, AutocompleteActivity.class);
        PackageManager pm = activity.getPackageManager();

        // The screen is disabled but still declared, so the builder throws the repairable
        // exception, and the activity answers with an error dialog.
        pm.setComponentEnabledSetting(autocomplete, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        activity.findViewById(R.id.newplace).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With the screen removed, the builder throws the not-available exception with
        // SERVICE_MISSING, which the activity shows as a toast.
        shadowOf(pm).removeActivity(autocomplete);
        activity.findViewById(R.id.newplace).performClick();
        assertEquals("Google Play Services is not available: SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingASavedPlaceSavesItAndOpensMain() {
        // Stored before the activity starts, so onCreate restores it. Entries use Id and Name
        // keys.
        Utility.savePlaceListJson(RuntimeEnvironment.getApplication(), "[{\"Id\":0,\"Name\":\"Ifrane\"}]");
        PlaceListActivity activity = Robolectric.setupActivity(PlaceListActivity.class);
        ListView list = activity.findViewById(R.id.place_list);

        list.getAdapter().getView(0, null, list).performClick();

        assertEquals("Ifrane", Utility.getPreferredLocation(activity));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedJsonRoundTripsAndAnEntryWithoutNameEndsTheRestore() {
        PlaceBean.initializeList("[{\"Name\":\"Ifrane\"},{\"Name\":\"Oujda\"}]");
        String json = PlaceBean.getPlaceListJsonArray();
        PlaceBean.initializeList(json);
        assertEquals(2, PlaceBean.placeList.size());
        assertEquals("Oujda", PlaceBean.placeList.get(1).placeName);

        // The entry without Name stops the restore: Ifrane is kept, and Oujda after it is never
        // read.
        PlaceBean.initializeList("[{\"Name\":\"Ifrane\"},{\"Id\":0},{\"Name\":\"Oujda\"}]");
        assertEquals(1, PlaceBean.placeList.size());
    }
}
