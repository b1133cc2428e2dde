/*
 * Shows a fixed list of city names and lets the user pick one as the preferred location. The list
 * comes from the citinames string array through PlaceBean.getPlaceList, which puts a preferred
 * location that differs from the default at the top. The activity keeps no list of its own:
 * placeBeans points at PlaceBean's shared static list, which is rebuilt in onCreate and again in
 * onResume. Tapping a row saves its name through Utility and opens MainActivity. A banner ad is
 * also requested when the screen is created.
 */
package zentarel.meteo.maroc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import zentarel.meteo.maroc.places.PlaceBean;

public class CitiesListActivity extends AppCompatActivity {

     ListView placeLists;
    ArrayList<PlaceBean> placeBeans;
    PlaceListAdapter placelistadpter;
    String[] areaslist;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.placelist);
        placeLists= findViewById(R.id.place_list);
         placelistadpter = new PlaceListAdapter(this);

        // The order of the array sets the row order, after any preferred location placed first.
        areaslist=getResources().getStringArray(R.array.citinames);

         // getPlaceList returns the shared static list itself, so this field and
         // PlaceBean.placeList are the same object.
         placeBeans = PlaceBean.getPlaceList(areaslist,this);
        placeLists.setAdapter(placelistadpter);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on each return to this screen because another screen may have
        // changed the preference or refilled the shared list. For example, with preferred "Rabat"
        // and an array holding "Casablanca" and "Rabat", the rows become Rabat then Casablanca,
        // with no second Rabat.
        placeBeans = PlaceBean.getPlaceList(areaslist,this);
        placelistadpter.notifyDataSetChanged();
    }

    /**
     * Called from each row's click listener with that row's city name.
     */
    public void setLocationInPrefs(String loc){
        Utility.setPrefferedLocation(CitiesListActivity.this, loc);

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
            // Reads the shared list at each call, so notifyDataSetChanged reflects any refill done
            // elsewhere.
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
            // A recycled row already carries its PlaceListVH in the tag, so the inflate and
            // findViewById steps run only for new rows.
            if(view==null){
                view = mLayoutInflater.inflate(R.layout.placelist_item, null);
                placevh =new PlaceListVH();
                placevh.placeName =view.findViewById(R.id.placename);
                view.setTag(placevh);
            }else{
                placevh = (PlaceListVH) view.getTag();
            }
            // The listener is replaced on every call because a recycled row may now show a
            // different city, and the old listener would still hold the old bean.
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
