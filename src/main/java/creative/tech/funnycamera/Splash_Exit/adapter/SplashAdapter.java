package creative.tech.funnycamera.Splash_Exit.adapter;

// SKELETON: to be written
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import java.util.ArrayList;
import creative.tech.funnycamera.Splash_Exit.parser.AppList;
public class SplashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SplashAdapter(Context c, ArrayList<AppList> l) {}
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
    public int getItemCount() { return 0; }
}
