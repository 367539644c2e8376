/*
 * Fetches the promoted-app list for the splash or exit screen with a Volley GET and turns its
 * "data" array into AppList objects. SelectAllApps queues the request. The response handler saves
 * the raw reply, sets the shared Globals privacy and account links, and hands the list to the
 * calling context, which must implement AppListListener. Every failure path (Volley error, status
 * false, JSON error or an exception while queueing) calls the listener with null. isExit is always
 * passed back unchanged, so one listener can tell the two requests apart.
 */
package creative.tech.funnycamera.Splash_Exit.parser;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListJSONParser {

	AppListListener listener;

	public void SelectAllApps(final Context context, String strapi, final boolean isExit) {

		try {


			// One request queue, shared with the ads list, serves every call.
			RequestQueue requestQueue = Globals.getRequestQueue(context);
			// strURL is joined to strapi with no separator added; with strapi "apps" and APP_ID 7,
			// the URL ends in "apps/7".
			String url = Globals.strURL + strapi + "/" + Globals.APP_ID;
			final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {

					try {
						Log.e("reponse1", response.toString());
						if (response != null) {
							// The raw reply is saved under a key chosen by isExit before status is
							// checked, so a status-false reply is also kept.
							if(isExit) {

								Globals.setPrefString(context, "exit_json", response.toString());

							}else{

								Globals.setPrefString(context, "splash_json", response.toString());

							}
							if(response.getBoolean("status")) {

								Globals.privacyPolicy = response.getString("privacy_link");
								Globals.accountLink = response.getString("ac_link");

								// A missing privacy_link or ac_link throws before this line. A
								// missing "data" also throws, because getJSONArray never returns
								// null. Both cases land in the catch and report null, while an
								// empty array reports an empty list.
								JSONArray jArray = response.getJSONArray("data");

								if (jArray != null) {
									listener = (AppListListener) context;
									listener.OnAppListReceived(SetAppListPropertiesFromJSONArray(jArray), isExit);
								}

							}else{

								listener = (AppListListener) context;
								listener.OnAppListReceived(null, isExit);

							}
						} else {

							listener = (AppListListener) context;
							listener.OnAppListReceived(null, isExit);

						}
					} catch (Exception e) {

						e.printStackTrace();

						listener = (AppListListener) context;
						listener.OnAppListReceived(null, isExit);
					}

				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {

					listener = (AppListListener) context;
					listener.OnAppListReceived(null, isExit);

				}
			});

			requestQueue.add(jsonObjReq);

		} catch (Exception e) {
			e.printStackTrace();

			listener = (AppListListener) context;
			listener.OnAppListReceived(null, isExit);

		}

	}

	/**
	 * set object value to arrayList; returns null if any entry can't be read
	 */
	public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jArray) {

		ArrayList<AppList> arrList = new ArrayList<AppList>();
		try {
			for (int i = 0; i < jArray.length(); i++) {
				AppList objAppList = new AppList();
				objAppList.setAppName(jArray.getJSONObject(i).getString("application_name"));
				objAppList.setAppUrl(jArray.getJSONObject(i).getString("application_link"));
				objAppList.setAppImage(jArray.getJSONObject(i).getString("icon_link"));
				objAppList.setBanner(jArray.getJSONObject(i).getString("banner"));
				arrList.add(objAppList);
			}
		} catch (Exception e) {
			return null;
		}

		return arrList;
	}

	

	public interface AppListListener {
		void OnAppListReceived(ArrayList<AppList> AppLists, boolean isExit);
	}
}
