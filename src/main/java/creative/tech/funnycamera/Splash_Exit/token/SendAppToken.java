package creative.tech.funnycamera.Splash_Exit.token;

// SKELETON: to be written
import android.content.Context;
import android.os.AsyncTask;
public class SendAppToken extends AsyncTask<String, Void, Void> {
    public SendAppToken(Context c) {}
    protected Void doInBackground(String... s) { return null; }
}
