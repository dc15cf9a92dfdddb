/*
 * Builds the app's Retrofit once, on the first call, and hands back that same instance after that,
 * so every service shares one HTTP client. Gson turns replies from JSON into objects, and
 * callbacks are posted to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's Retrofit, on the API host the search page calls too. */
public class ApiClient {
    public static final String BASE_URL = "http://wallpapers.example/api/";
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks touch views: they run on the main thread, as Retrofit does on Android's own VM.
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit;
    }
}
