/*
 * Drives MainActivity under Robolectric through start-up, navigation, back handling, recreation
 * and the storage permission flow. Most tests use start to grant storage first and build a resumed
 * activity. They use select to fire a drawer entry and read back the Intent it started. The pager
 * is reached through MainActivity's static viewPager field, which each creation points at the new
 * view.
 */
package sellarix.live.amoled.wallpaper.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.karumi.dexter.DexterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sellarix.live.amoled.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The web store page the rate entry falls back to when no app takes the market link.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=sellarix.live.amoled.wallpaper";

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Granting before setup keeps the permission check from launching its own activity; setup runs
     * the activity through create, start, resume and visible.
     */
    private ActivityController<MainActivity> start(boolean storageGranted) {
        if (storageGranted) {
            shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Fires the menu action as a tap would and returns the next Intent the application saw
     * started, or null if none was.
     */
    private Intent select(MainActivity activity, int itemId) {
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void startCreatesTheApplicationDatabaseAndBanner() {
        MainActivity activity = start(true).get();
        assertSame(application, MyApplication.getInstance());
        // Two calls give the same queue, so the queue is made once and reused.
        assertSame(MyApplication.getInstance().getRequestQueue(), MyApplication.getInstance().getRequestQueue());
        assertTrue(activity.getDatabasePath("wallpapers.db").exists());
        assertEquals(5, MainActivity.viewPager.getAdapter().getCount());
        assertEquals("Search", MainActivity.viewPager.getAdapter().getPageTitle(1));
        // 0 is View.VISIBLE, so the drawer header is shown.
        assertEquals(0, activity.navigationView.getHeaderView(0).findViewById(R.id.nav_header_layout).getVisibility());
    }

    @Test
    public void failedAdMobBannerIsReplacedByFacebookBanner() {
        MainActivity activity = start(true).get();
        // The first banner stays in the container and the second is added after it, giving two
        // children in that order.
        assertEquals(2, activity.adContainer.getChildCount());
        assertTrue(activity.adContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(activity.adContainer.getChildAt(1) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void pagerAndBubbleBarFollowEachOther() {
        MainActivity activity = start(true).get();
        // Tapping a bubble moves the pager, and moving the pager selects the matching bubble and
        // clears the old one, so the two stay in step both ways.
        activity.bubbleNavigation.getChildAt(3).performClick();
        assertEquals(3, MainActivity.viewPager.getCurrentItem());
        MainActivity.viewPager.setCurrentItem(1);
        assertTrue(activity.bubbleNavigation.getChildAt(1).isSelected());
        assertFalse(activity.bubbleNavigation.getChildAt(3).isSelected());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = start(true).get();
        assertEquals(ActivitySettings.class.getName(), select(activity, R.id.nav_settings).getComponent().getClassName());
        assertEquals(MoreActivity.class.getName(), select(activity, R.id.nav_more).getComponent().getClassName());

        // Share starts a chooser wrapping the send Intent, whose text is share_text, a line break,
        // then the store page.
        Intent chooser = select(activity, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=sellarix.live.amoled.wallpaper",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("AMOLED wallpapers", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebStorePage() {
        // With checkActivities on, starting an Intent that nothing resolves throws, so only
        // Intents registered here can open.
        shadowOf(application).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // Only the web page resolves so far, so rate falls back to it.
        assertEquals(web.getData(), select(start(true).get(), R.id.nav_rate).getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sellarix.live.amoled.wallpaper"));
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        // Once the market link resolves too, rate prefers it over the web page.
        assertEquals(market.getData(), select(start(true).get(), R.id.nav_rate).getData());
    }

    @Test
    public void backClosesTheDrawerFirstAndHomeGoesBack() {
        MainActivity activity = start(true).get();
        // Opened without animation, so it is fully open at once.
        activity.drawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // Back starts an animated close; twenty 50 ms steps advance the clock one second, and
        // computeScroll drives the drawer's scroller through that time.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // The first back only closes the drawer and leaves the activity open; home then finishes
        // it.
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheCheckedDrawerEntryAndAWorkingPager() {
        // Runs once for rate and once for share, each on a fresh activity.
        for (int itemId : new int[] {R.id.nav_rate, R.id.nav_share}) {
            ActivityController<MainActivity> controller = start(true);
            select(controller.get(), itemId);
            // After recreate the drawer keeps the checked entry. The static pager must be the new
            // view, not the destroyed one, with its adapter and bubble link rebuilt.
            MainActivity recreated = controller.recreate().get();
            assertTrue(recreated.navigationView.getMenu().findItem(itemId).isChecked());
            assertSame(recreated.findViewById(R.id.view_pager), MainActivity.viewPager);
            assertEquals(5, MainActivity.viewPager.getAdapter().getCount());
            recreated.bubbleNavigation.getChildAt(2).performClick();
            assertEquals(2, MainActivity.viewPager.getCurrentItem());
        }
    }

    @Test
    public void permanentlyDeniedStorageShowsTheSettingsDialog() {
        MainActivity activity = start(false).get();
        // Without the grant, start makes the permission library open DexterActivity, and its
        // request stays unanswered.
        Intent dexter = shadowOf(application).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // A second request while the first is still open ends in an error toast.
        activity.requestStoragePermission();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error occurred! "));

        // A denial answered to the pending request brings up the settings dialog.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup().get().onRequestPermissionsResult(42,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button closes the dialog and opens the app's details page in system
        // settings, named by a package URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(application).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:sellarix.live.amoled.wallpaper", settings.getDataString());

        // Clearing the started list first makes the null below prove that the negative button
        // started nothing.
        shadowOf(application).clearNextStartedActivities();
        activity.showSettingsDialog();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void drawerToggleFollowsTheDrawer() {
        MainActivity activity = start(true).get();
        Toolbar toolbar = new Toolbar(activity);
        // Builds the toggle on a toolbar made here, so its navigation icon can be read back.
        activity.setupDrawerToggle(toolbar);
        assertNotNull(activity.drawerToggle);
        activity.drawerLayout.openDrawer(Gravity.START, false);
        // Progress 1 is the full arrow, so opening the drawer moves the icon to its open end.
        assertEquals(1f, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getProgress(), 0f);
    }
}
