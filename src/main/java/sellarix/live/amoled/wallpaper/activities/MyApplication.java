/*
 * Holds process-wide networking: a static handle to the application, set in onCreate, plus a
 * Volley request queue and an image loader. Both are created on first request and reused
 * afterwards. Callers go through getInstance, then addToRequestQueue or getImageLoader.
 */
package sellarix.live.amoled.wallpaper.activities;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();
    public static MyApplication instance;
    public RequestQueue requestQueue;
    public ImageLoader imageLoader;

    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Every request gets the same tag, so all of them can be cancelled together by that tag.
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed here, before onCreate, so classes in secondary dex files can load on platforms
        // without native multidex support.
        MultiDex.install(this);
    }

    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    /** Created on first use, over the request queue, with a small memory cache of the bitmaps. */
    public ImageLoader getImageLoader() {
        if (this.imageLoader == null) {
            // With the default size of one per entry, the cache holds up to 20 bitmaps and drops
            // the least recently used beyond that.
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            this.imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return this.imageLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
