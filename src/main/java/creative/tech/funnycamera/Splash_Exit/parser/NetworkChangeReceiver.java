/*
 * Forwards every broadcast it receives to setNetworkdetail on the ExitActivity or SplashActivity
 * passed to its constructor. Both the intent and the onReceive context are ignored.
 */
package creative.tech.funnycamera.Splash_Exit.parser;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import creative.tech.funnycamera.Splash_Exit.activity.ExitActivity;
import creative.tech.funnycamera.Splash_Exit.activity.SplashActivity;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {

    Context context;

    /**
     * Leaves the stored context null, so an instance built this way does nothing in onReceive.
     */
    public NetworkChangeReceiver(){

    }

    public NetworkChangeReceiver(Context context){
        this.context = context;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        if(this.context instanceof ExitActivity) {

            ((ExitActivity) this.context).setNetworkdetail();

        }else if (this.context instanceof SplashActivity){
            ((SplashActivity) this.context).setNetworkdetail();
        }

    }

}
