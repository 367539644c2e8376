/*
 * Binds a caller-owned list of AppList entries into cell_app cells. The list is held by reference
 * and read on every bind and count, so it must not be null. Each bind sets the name, starts an
 * asynchronous Glide load of the icon URL, and attaches a listener that opens the entry's URL with
 * ACTION_VIEW through the given context.
 */
package creative.tech.funnycamera.Splash_Exit.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import creative.tech.funnycamera.R;
import creative.tech.funnycamera.Splash_Exit.parser.AppList;

import java.util.ArrayList;

/**
 * Grid of promoted apps for the home and exit screens: each cell shows the app's icon and name,
 * and a tap opens the app's link.
 */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.MyViewHolder> {

    /**
     * Starts the link's activity and scopes the Glide loads; both callers pass their activity.
     */
    private Context mContext;
    private ArrayList<AppList> appLists;

    public SplashAdapter(Context context, ArrayList<AppList> appLists) {
        this.mContext = context;
        this.appLists = appLists;
    }

    /**
     * Looks up the two child views once per cell, so a rebind skips findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppIcon;
        TextView txtAppName;

        public MyViewHolder(View view) {
            super(view);
            imgAppIcon = (ImageView) view.findViewById(R.id.iv_app_icon);
            txtAppName = (TextView) view.findViewById(R.id.txt_app_name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_app, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The entry is looked up by position on each call, so it reflects the list as it is at
        // bind time.
        holder.txtAppName.setText(appLists.get(position).getAppName());
        Glide.with(mContext).load(appLists.get(position).getAppImage()).into(holder.imgAppIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fallback as the home screen's more-apps link when nothing can open it.
                try {
                    // Uri.parse takes the stored URL as is; any installed app that handles it may
                    // open it.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(position).getAppUrl())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(mContext, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }
}
