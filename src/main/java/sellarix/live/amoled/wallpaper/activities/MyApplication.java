package sellarix.live.amoled.wallpaper.activities;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;

import unnamed.MultiDex;
import unnamed.RequestQueue;
import unnamed.Volley;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    public static MyApplication instance;
    public RequestQueue requestQueue;

    public static MyApplication getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.M(TAG);
        getRequestQueue().a(request);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.l(this);
    }

    /**
     * Created on first use and then reused. It is built from the application context, so it never
     * holds on to an activity.
     */
    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            this.requestQueue = Volley.a(getApplicationContext());
        }
        return this.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
