package creative.tech.funnycamera.Splash_Exit.token;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import creative.tech.funnycamera.Splash_Exit.parser.Globals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the app token to the backend off the main thread, as a POST of "token=..." to
 * Globals.strURL + "app_link/creative_tech_team_token/" + Globals.APP_ID, the same URL scheme as
 * the app lists. A failed send is only logged.
 */
public class SendAppToken extends AsyncTask<String, Void, Void> {

    /**
     * The context is not needed to send; callers pass the application context.
     */
    public SendAppToken(Context context) {
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            URL url = new URL(Globals.strURL + "app_link/creative_tech_team_token/" + Globals.APP_ID);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            // Encoding keeps a '+', '&' or '=' in the token from breaking the form body; "a+b" is
            // sent as token=a%2Bb. A missing or null token throws, and the catch below handles it.
            outputStream.write(("token=" + URLEncoder.encode(params[0], "UTF-8")).getBytes("UTF-8"));
            outputStream.close();
            // Reading the response code completes the request and waits for the server's reply.
            Log.e("token", "" + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
