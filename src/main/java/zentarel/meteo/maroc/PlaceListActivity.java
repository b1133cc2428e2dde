/*
 * Keeps a user-built list of places that is saved across launches and lets the user add to it
 * through the Google Places autocomplete screen. The saved JSON is loaded into PlaceBean's shared
 * static list in onCreate and again in onStart. A place returned by autocomplete is appended
 * unless a place with the same name is already present, and the whole list is then written back as
 * JSON. Tapping a row stores its name as the preferred location and opens MainActivity, the same
 * way the cities screen does.
 */
package zentarel.meteo.maroc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import java.util.ArrayList;

import zentarel.meteo.maroc.places.PlaceBean;
import zentarel.meteo.maroc.places.PlacesListView;

public class PlaceListActivity extends Activity implements PlacesListView {
    private static final String TAG = "Google Places";
    /**
     * Tags the autocomplete request so onActivityResult handles only that result.
     */
    private static final int REQUEST_CODE_AUTOCOMPLETE = 21;

    ListView placeLists;
    ArrayList<PlaceBean> placeBeans;
    PlaceListAdapter placeListAdapter;

    /**
     * Shown in place of the list when no saved places exist.
     */
    View noplaceList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.placelist);
        // initializeList refills the shared static list with the saved places. placeBeans
        // aliases that list, so later additions show without copying.
        PlaceBean.initializeList(Utility.getSavedPlaceList(PlaceListActivity.this));
        placeBeans = PlaceBean.placeList;
        Button newplace = findViewById(R.id.newplace);
        newplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAutocompleteActivity();
            }
        });
        placeListAdapter= new PlaceListAdapter(this);
        placeLists= findViewById(R.id.place_list);
        noplaceList=findViewById(R.id.noplaces);
        // With nothing saved, the empty-state view replaces the list. It is swapped back only when
        // a place is added in onActivityResult.
        if(placeBeans==null || placeBeans.size()==0){
            placeLists.setVisibility(View.GONE);
            noplaceList.setVisibility(View.VISIBLE);
        }
        // The adapter's getCount dereferences placeBeans, so the adapter is attached only when the
        // list exists.
        if(placeBeans!=null)
            placeLists.setAdapter(placeListAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cities screen refills the same shared list, so the saved places are restored again
        // each time this screen comes back, before any result adds to the list and saves it.
        PlaceBean.initializeList(Utility.getSavedPlaceList(PlaceListActivity.this));
        placeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaceListLoded() {

    }

    @Override
    public void onPlaceSelected(String uri) {

    }

    private void openAutocompleteActivity()  {
        try {
            // The autocomplete activity requires Google Play Services to be available. The intent
            // builder checks this and throws an exception if it is not the case.
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(this);
            startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
        } catch (GooglePlayServicesRepairableException e) {
            // Indicates that Google Play Services is either not installed or not up to date. Prompt
            // the user to correct the issue.
            GoogleApiAvailability.getInstance().getErrorDialog(this, e.getConnectionStatusCode(),
                    0 /* requestCode */).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            // Indicates that Google Play Services is not available and the problem is not easily
            // resolvable.
            String message = "Google Play Services is not available: " +
                    GoogleApiAvailability.getInstance().getErrorString(e.errorCode);

            // The same message is logged and shown to the user as a short toast.
            Log.e(TAG, message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
            // Only RESULT_OK and PlaceAutocomplete.RESULT_ERROR are handled. Any other result,
            // such as the user backing out, leaves the list unchanged.
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, intent);

                place.getLatLng();
                // Only the place name is kept, and the bean's id stays 0.
                PlaceBean placebean = new PlaceBean();
                placebean.placeName=place.getName().toString();

                // The list is made visible before the add, so it shows even when addPlace rejects
                // a duplicate name.
                placeLists.setVisibility(View.VISIBLE);
                noplaceList.setVisibility(View.GONE);
                // addPlace returns false for a name already in the list, which leaves the list as
                // it was. For example, with saved "Fes", picking "Fes" again still gives a single
                // row.
                PlaceBean.addPlace(placebean);
                placeBeans = PlaceBean.placeList;
                placeListAdapter.notifyDataSetChanged();
                // The full list is saved after every accepted result, duplicate or not, so the
                // next initializeList in onStart restores it, including the new place.
                Utility.savePlaceListJson(PlaceListActivity.this,PlaceBean.getPlaceListJsonArray());
                Log.i(TAG, "Place Selected: " + place.getName());

                CharSequence attributions = place.getAttributions();
                if (!TextUtils.isEmpty(attributions)) {
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // The failure is only logged and nothing is shown to the user.
                Status status = PlaceAutocomplete.getStatus(this, intent);
                Log.e(TAG, "Error: Status = " + status.toString());

            }
        }
    }

    /**
     * Called from each row's click listener with that row's place name. The name is stored through
     * Utility before MainActivity is started.
     */
    public void setLocationInPrefs(String loc){
        Utility.setPrefferedLocation(PlaceListActivity.this, loc);

        Intent shunshineIntent = new Intent(this, MainActivity.class);
        startActivity(shunshineIntent);
    }
    private class PlaceListVH {
        public TextView placeName;
    }
    private class PlaceListAdapter extends BaseAdapter {

        LayoutInflater mLayoutInflater ;

        PlaceListAdapter(Context c){
            mLayoutInflater =LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            // Reads the shared static list, so entries added through PlaceBean.addPlace appear
            // after notifyDataSetChanged.
            return placeBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view,ViewGroup parent) {
            PlaceBean placebean = placeBeans.get(i);
            PlaceListVH placevh = null;
            // New rows are inflated and given a PlaceListVH tag, while recycled rows reuse the tag
            // and skip findViewById.
            if(view==null){
                view = mLayoutInflater.inflate(R.layout.placelist_item, null);
                placevh =new PlaceListVH();
                placevh.placeName =view.findViewById(R.id.placename);
                view.setTag(placevh);
            }else{
                placevh = (PlaceListVH) view.getTag();
            }
            // The listener is set again on each bind because a recycled row may now show a
            // different place.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setLocationInPrefs(placebean.placeName);
                }
            });
            placevh.placeName.setText(placebean.placeName);
            return view;
        }
    }
}
