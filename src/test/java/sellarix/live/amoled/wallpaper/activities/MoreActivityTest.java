/*
 * Opens MoreActivity from the main drawer against the running API server. It checks the list for a
 * good reply, for another status and for a server error.
 */
package sellarix.live.amoled.wallpaper.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import example.wallpapers.ApiServer;
import example.wallpapers.RunningApi;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import sellarix.live.amoled.wallpaper.R;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Rule
    public final RunningApi api = new RunningApi();

    /** MoreActivity as the drawer's More apps opens it, once the API has answered. */
    private MoreActivity openFromDrawer() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_more, 0);
        Intent intent = shadowOf(application).getNextStartedActivity();
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // Retrofit's default call factory is an OkHttpClient, whose dispatcher counts the calls
        // still in flight.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // Waits up to 500 steps of 20 ms, ten seconds in all, for the background call to finish.
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        // The reply callback is posted to the main looper, so it runs only when the looper idles.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheAppsWhenStatusIsOneAndUpGoesBack() throws Exception {
        MoreActivity activity = openFromDrawer();
        // A status of 1 from the server gives two rows, the first being Black Clock.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Black Clock", ((TextView) activity.recyclerView.getChildAt(0)).getText().toString());
        assertEquals("More Apps", activity.getSupportActionBar().getTitle());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsNothingForAnotherStatus() throws Exception {
        // Changing the served status to 0 leaves the list without an adapter.
        ApiServer.data.getAsJsonObject("more_apps").addProperty("status", 0);
        assertNull(openFromDrawer().recyclerView.getAdapter());
    }

    @Test
    public void listsNothingForAnErrorReply() throws Exception {
        // Swaps the API path's handler for one answering 500 with no body, which is what -1 means.
        api.server.removeContext("/api/api.php");
        api.server.createContext("/api/api.php", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        MoreActivity activity = openFromDrawer();
        assertNull(activity.recyclerView.getAdapter());
        // A failed reply leaves the list empty but keeps the screen open.
        assertFalse(activity.isFinishing());
    }
}
