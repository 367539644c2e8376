/*
 * Downloads the house-ad list with a Volley GET to Globals.strURL + api + "/" + Globals.APP_ID,
 * saves the raw reply under ADS_JSON, and converts its "data" array into PubAdsList entries. The
 * result goes to the calling context, which must implement PubAdsListListener; the cast is made
 * inside each callback rather than up front. Every failure (Volley error, status false, JSON error
 * or an exception while queueing) reports null to that listener.
 */
package creative.tech.funnycamera.Splash_Exit.pubads;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import creative.tech.funnycamera.Splash_Exit.parser.Globals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PubAdsListJSONParser {

    PubAdsListListener listener;

    /**
     * Key passed to Globals.setPrefString for the raw reply; unlike the app-list keys, it is a
     * shared public constant.
     */
    public static final String ADS_JSON = "ads_json";


    public void SelectAdsAllApps(final Context context, String strapi) {
        try {

            RequestQueue requestQueue = Globals.getRequestQueue(context);


            String url = Globals.strURL + strapi + "/" + Globals.APP_ID;
            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {

                        Log.e("reponseads", response.toString());
                        if (response != null) {


                            // Saved before status is checked, so a status-false reply also
                            // overwrites the previous copy.
                            Globals.setPrefString(context, ADS_JSON, response.toString());

                            if(response.getBoolean("status")) {

                                // Unlike the app-list parser, no privacy or account links are read
                                // here. A missing "data" key throws and lands in the catch,
                                // because getJSONArray never returns null.
                                JSONArray jArray = response.getJSONArray("data");

                                if (jArray != null) {

                                    listener = (PubAdsListListener) context;

                                    listener.OnPubAdsListReceived(SetAppListPropertiesFromJSONArray(jArray));
                                }else{

                                    listener = (PubAdsListListener) context;

                                    listener.OnPubAdsListReceived(null);

                                }

                            }else{

                                listener = (PubAdsListListener) context;

                                listener.OnPubAdsListReceived(null);


                            }


                        } else {


                            listener = (PubAdsListListener) context;

                            listener.OnPubAdsListReceived(null);
                        }


                    } catch (Exception e) {

                        e.printStackTrace();


                        listener = (PubAdsListListener) context;

                        listener.OnPubAdsListReceived(null);
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {


                    listener = (PubAdsListListener) context;

                    listener.OnPubAdsListReceived(null);

                }
            });

            requestQueue.add(jsonObjReq);

        } catch (Exception e) {

            e.printStackTrace();

            listener = (PubAdsListListener) context;

            listener.OnPubAdsListReceived(null);
        }


    }

    /**
     * set object value to arrayList; returns null if any entry can't be read
     */
    public ArrayList<PubAdsList> SetAppListPropertiesFromJSONArray(JSONArray jArray) {

        // An empty "data" array yields an empty list, not null, so a listener can receive either.
        ArrayList<PubAdsList> arrAppList = new ArrayList<PubAdsList>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                PubAdsList objPubAdsList = new PubAdsList();
                objPubAdsList.setAdsAppName(jArray.getJSONObject(i).getString("application_name"));
                objPubAdsList.setAdsAppUrl(jArray.getJSONObject(i).getString("application_link"));
                objPubAdsList.setAdsAppImage(jArray.getJSONObject(i).getString("icon_link"));
                // Only the banner value is prefixed with Globals.strBanner, while icon_link is
                // stored unchanged; a "banner" of "b.png" is stored as strBanner + "b.png".
                objPubAdsList.setAdsBanner(Globals.strBanner + jArray.getJSONObject(i).getString("banner"));
                objPubAdsList.setAdsDescription(jArray.getJSONObject(i).getString("desc"));
                arrAppList.add(objPubAdsList);
            }
        } catch (Exception e) {
            return null;
        }

        return arrAppList;
    }



    public interface PubAdsListListener {
        void OnPubAdsListReceived(ArrayList<PubAdsList> Pubads);
    }
}
