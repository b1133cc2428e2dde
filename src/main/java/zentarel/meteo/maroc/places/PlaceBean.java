/*
 * Represents a place by its name and keeps one static list of places shared by both list screens.
 * Places convert to JSON objects with "Id" and "Name" keys and back, and the list can be
 * serialized as one JSON array. The list is filled either from saved JSON text or from a city-name
 * array with the preferred location first. addPlace keeps names unique, and it is used for
 * additions from autocomplete and from the city array.
 */
package zentarel.meteo.maroc.places;

import android.content.Context;

import java.util.ArrayList;

import zentarel.meteo.maroc.R;
import zentarel.meteo.maroc.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceBean {

    public String placeName;
    /**
     * Shared by both list screens. getPlaceList and initializeList clear and refill it, while
     * addPlace only appends to it.
     */
    public static ArrayList<PlaceBean> placeList = new ArrayList<PlaceBean>();
    public int id = 0;


    /**
     * If put throws, the exception is swallowed and the object keeps whatever fields were already
     * set.
     */
    public JSONObject getJSONObject(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("Id",id);
            obj.put("Name",placeName);
        }catch(JSONException e){

        }
        return obj;
    }
    /**
     * Only "Name" is read, so the stored "Id" is not restored and id stays 0. A missing "Name"
     * throws, and initializeList catches that.
     */
    public static PlaceBean createFromJsonObject(JSONObject jsonObject) throws JSONException {
        PlaceBean placeBean = new PlaceBean();
        placeBean.placeName =jsonObject.getString("Name");
        return placeBean;
    }
    /**
     * Names are compared exactly and case-sensitively, so "Fes" and "fes" count as different
     * places.
     */
    public boolean isEqual(PlaceBean placeBean){

        return (this.placeName.equals(placeBean.placeName));
    }
    /**
     * Scans the whole list before appending. For example, with [Rabat, Fes], adding "Fes" returns
     * false and leaves two entries, while adding "Agadir" returns true and gives three.
     */
    public static boolean addPlace(PlaceBean placeBean){
        boolean itemPresent =false;
        for(PlaceBean bean : placeList){
            if(bean.isEqual(placeBean))
                itemPresent=true;
        }
        if(!itemPresent){
            placeList.add(placeBean);
            return true;
        }
        return false;
    }

    public static void initializeList(String jsonString){
        // The list is cleared first, so null, "" or "[]" leaves it empty. If parsing fails
        // partway, the entries read before the failure remain and the error is only printed.
        placeList.clear();
        try {
            if (jsonString != null && !jsonString.equals("") && !jsonString.equals("[]")) {
                JSONArray ja = new JSONArray(jsonString);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject j = ja.getJSONObject(i);
                    PlaceBean place = PlaceBean.createFromJsonObject(j);
                    PlaceBean.placeList.add(place);

                }


            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Entries are written in list order, each as an object with "Id" and "Name".
     */
    public static String getPlaceListJsonArray()  {
        JSONArray ja = new JSONArray();
        for(PlaceBean placeBean : placeList){
            JSONObject j = placeBean.getJSONObject();
            ja.put(j);

        }

        return ja.toString();
    }


    public static ArrayList<PlaceBean> getPlaceList(String[] areasArray,Context context){
        placeList.clear();
        String selectedLocation = Utility.getPreferredLocation(context);
        // The preferred location is added directly, without the duplicate check, and only when it
        // differs from the default string. Later array entries with the same name are then skipped
        // by addPlace.
        if(!selectedLocation.equals(context.getString(R.string.pref_location_default))){
            PlaceBean p1 = new PlaceBean();
            p1.placeName=selectedLocation;
            placeList.add(p1);
        }
        for (String s : areasArray) {
            PlaceBean p = new PlaceBean();
            p.placeName=s;
            PlaceBean.addPlace(p);
        }
        return placeList;
    }
}
