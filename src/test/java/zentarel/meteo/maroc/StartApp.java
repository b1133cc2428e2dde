/*
 * start asks the package manager for this package's MAIN/LAUNCHER activities. It builds each one
 * through Robolectric with the launcher intent aimed at it, then prints its label, the noplaces
 * text when shown, and its rows. The tests also use rows as the one way to read a screen's list:
 * it asks the adapter for each row view and reads its placename text.
 */
package zentarel.meteo.maroc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, not a test: as a phone's launcher would, it starts each MAIN/LAUNCHER activity
 * of the manifest and prints its label and the text of its list rows. Run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            // The manifest's class name is loaded by reflection. asSubclass throws
            // ClassCastException for any entry that is not an Activity.
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // A copy of the launcher intent gets the component, so the query intent used by the
            // loop stays unchanged.
            Activity activity = Robolectric.buildActivity(screen,
                    new Intent(launcher).setClassName(app, info.activityInfo.name)).setup().get();
            System.out.println(info.loadLabel(pm));
            // Every launched screen must contain noplaces. Its text is printed only while it is
            // visible, which is when the list shows nothing.
            View noplaces = activity.findViewById(R.id.noplaces);
            if (noplaces.getVisibility() == View.VISIBLE) {
                System.out.println("  " + ((TextView) noplaces).getText());
            }
            for (String row : rows(activity)) {
                System.out.println("  " + row);
            }
        }
    }

    /** The text of each row that the screen's place list shows, through its adapter. */
    static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.place_list);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // A list that has no adapter yet yields an empty result instead of failing. Each row is
        // built with no view to reuse.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.placename)).getText().toString());
        }
        return rows;
    }
}
