/*
 * Reports whether the device has a connected active network, asking the activity's
 * ConnectivityManager anew on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    public final Activity activity;

    public NetworkChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
