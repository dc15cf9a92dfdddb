/*
 * Robolectric tests that build MainActivity, take its search fragment and drive it as a user
 * would: typing and pressing the keyboard's search key, tapping history rows, results and the
 * clear button, scrolling, or starting the activity with a tags extra. Answers come over HTTP from
 * the server that the RunningApi rule holds, so each check first waits in await, which steps the
 * main looper until the fragment's fields, views or the latest toast reach the expected state. The
 * error test then stops that server and clears the emulated network in turn to reach the server
 * error and no network paths.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import example.wallpapers.ApiServer;
import example.wallpapers.RunningApi;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sellarix.live.amoled.wallpaper.activities.ActivityImageSlider;
import sellarix.live.amoled.wallpaper.activities.MainActivity;
import sellarix.live.amoled.wallpaper.utilities.Constant;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSearchFragmentTest {
    /**
     * Used as the context for the history database and the connectivity service, and, through its
     * shadow, to read back the activity intents the fragment starts.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Rule
    public final RunningApi api = new RunningApi();

    private WallpaperSearchFragment searchPage(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached before the test reaches them; a null intent is allowed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Relies on the search fragment being the second one the manager holds; any other order
        // ends in a ClassCastException or IndexOutOfBoundsException.
        return (WallpaperSearchFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private void search(WallpaperSearchFragment page, String keyword) {
        page.searchEditText.setText(keyword);
        // onEditorAction calls the field's editor action listener just as the keyboard's search
        // key would, so the fragment's own handler starts the search.
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Runs the main looper, its clock too, until the condition holds; answers come from the server's threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus a 20 ms real sleep: about 20 s of posted
        // work and at least 4 s of wall time before giving up; the sleep lets other threads post
        // their answers.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more so that running out of rounds fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void keyboardSearchIsSavedListedAndPagedOnScrolling() throws Exception {
        WallpaperSearchFragment page = searchPage(null);
        search(page, "Amoled");
        await(() -> page.wallpapers.size() == ApiServer.PAGE_SIZE);
        // After the first page of six, the fragment holds the next offset as the string "6".
        assertEquals("6", page.offset);
        assertEquals(View.GONE, page.searchLayout.getVisibility());
        page.resetSearchResults();
        // The keyword has been saved, and after the reset the history list shows it first.
        assertEquals("Amoled", page.searchAdapter.history.get(0));

        // Rows must be laid out first; scrollBy on a RecyclerView with no children cannot move it
        // and would not load the next page.
        await(() -> page.wallpaperRecyclerView.getChildCount() > 0);
        page.wallpaperRecyclerView.scrollBy(0, 10000);
        // Scrolling to the bottom loads the next page: two more results, eight in all, the seventh
        // with image id "7".
        await(() -> page.wallpapers.size() == 8);
        assertEquals("7", page.wallpapers.get(6).imageId);
        assertEquals(8, page.wallpaperAdapter.getItemCount());
    }

    @Test
    public void historyEntryIsSearchedAndClearButtonClears() throws Exception {
        // Saved before the activity is built, so the fragment lists this one history row as it
        // starts.
        new DatabaseHelper(application).addSearch("neon");
        WallpaperSearchFragment page = searchPage(null);
        await(() -> page.searchRecyclerView.getChildCount() == 1);
        page.searchRecyclerView.getChildAt(0).performClick();
        await(() -> page.wallpapers.size() == 1);
        assertEquals("8", page.wallpapers.get(0).imageId);

        // The clear button shows once a search has run from history; clicking it empties the field
        // and hides the button.
        assertEquals(View.VISIBLE, page.clearButton.getVisibility());
        page.clearButton.performClick();
        assertEquals("", page.searchEditText.getText().toString());
        assertEquals(View.GONE, page.clearButton.getVisibility());
    }

    @Test
    public void emptyKeywordNoMatchServerErrorAndNoNetwork() throws Exception {
        WallpaperSearchFragment page = searchPage(null);
        // A keyword of only a space counts as empty and gives the toast at once, with no wait.
        search(page, " ");
        assertEquals("Please input keyword!", ShadowToast.getTextOfLatestToast());

        search(page, "no such wallpaper");
        await(() -> page.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, page.wallpapers.size());

        // With the server stopped, the next search fails and the fragment shows the server_error
        // string as a toast.
        api.server.stop(0);
        search(page, "dark");
        await(() -> page.getString(sellarix.live.amoled.wallpaper.R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));

        // With no active network the fragment shows its own toast; the latest toast changing away
        // from the server_error text shows this path was taken.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search(page, "dark");
        await(() -> "no network!!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappedResultOpensTheSliderAtIt() throws Exception {
        WallpaperSearchFragment page = searchPage(null);
        search(page, "minimal");
        await(() -> page.wallpaperRecyclerView.getChildCount() == 2);
        page.wallpaperRecyclerView.getChildAt(1).performClick();
        // Robolectric records the started intent instead of launching the activity, so it can be
        // read back here.
        Intent slider = shadowOf(application).getNextStartedActivity();
        assertEquals(ActivityImageSlider.class.getName(), slider.getComponent().getClassName());
        // The default of -1 makes a missing extra fail; the slider gets the tapped index, and
        // Constant.arrayList holds the same results as the fragment.
        assertEquals(1, slider.getIntExtra("POSITION_ID", -1));
        assertEquals(page.wallpapers, Constant.arrayList);
    }

    @Test
    public void tagsExtraIsSearchedAtOnce() throws Exception {
        // The tags extra starts a search with no typing; the field shows the extra as given, while
        // the result's category reads "Space".
        WallpaperSearchFragment page = searchPage(new Intent(application, MainActivity.class).putExtra("tags", "space"));
        await(() -> page.wallpapers.size() == 1);
        assertEquals("Space", page.wallpapers.get(0).categoryName);
        assertEquals("space", page.searchEditText.getText().toString());
    }
}
