/*
 * Hosts the app's main screen. It has a five-page swipeable pager of fragments, kept in step with
 * a bubble navigation bar, and a side drawer whose items open settings, share, more apps or the
 * store page. onCreate prepares the bundled database and starts the AdMob banner, which falls back
 * to a Facebook banner if loading fails. It then wires the drawer, restores the checked drawer
 * item or asks for storage permission, and builds the pager. The static selectedIndex is what
 * onSaveInstanceState writes and what the restored drawer check reads; the static viewPager points
 * at the pager of the most recently created instance.
 */
package sellarix.live.amoled.wallpaper.activities;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.List;

import sellarix.live.amoled.wallpaper.R;

import unnamed.DatabaseHelper;
import unnamed.FifthPageFragment;
import unnamed.FirstPageFragment;
import unnamed.FourthPageFragment;
import unnamed.ThirdPageFragment;
import unnamed.WallpaperSearchFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /** Static, and assigned to each new instance's pager in onCreate. */
    public static ViewPager viewPager;

    /**
     * selectedIndex is shared by every instance and saved across recreation. pageCount sets both
     * the adapter's page count and the offscreen limit, so pages 0 to 4 exist.
     */
    public static int selectedIndex,pageCount=5;
    public com.facebook.ads.AdView facebookAdView;
    public DatabaseHelper database;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public BubbleNavigationLinearView bubbleNavigation;
    public NavigationView navigationView;
    public LinearLayout adContainer;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Settings and more always open their screens. Share and rate act only when their item is
        // not already checked, and any other id returns false without closing the drawer. For
        // example, a second tap on an already checked share item sends nothing but still closes
        // the drawer and returns true.
        int id = menuItem.getItemId();
        if (id != R.id.nav_settings) {
            if (id != R.id.nav_share) {
                if (id != R.id.nav_more) {
                    if (id != R.id.nav_rate) {
                        return false;
                    } else if (!menuItem.isChecked()) {
                        // Rate records index 3 so a recreated activity checks this item again. The
                        // store app is tried first through the market scheme.
                        selectedIndex = 3;
                        menuItem.setChecked(true);
                        String packageName = getPackageName();
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            // Without an app that handles the market scheme, the same details page
                            // opens over http in a browser.
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                } else if (!menuItem.isChecked()) {
                    // Unlike share and rate, this neither checks the item nor changes
                    // selectedIndex, so it opens again on every tap.
                    startActivity(new Intent(this, MoreActivity.class));
                }
            } else if (!menuItem.isChecked()) {
                // Share records index 1. The text carries the share string followed by the store
                // link built from this package name.
                selectedIndex = 1;
                menuItem.setChecked(true);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(intent, "Share"));
            }
        } else {
            // Settings also leaves the checked item and selectedIndex untouched.
            startActivity(new Intent(getApplicationContext(), ActivitySettings.class));
        }
        // Every handled id reaches this close; only unknown ids skip it by returning false above.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back closes it first. Only a back press with the drawer shut
        // leaves the activity.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.database = new DatabaseHelper(this);

        try {
            // A failure here is only printed, and startup continues without stopping.
            this.database.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Placed here because it needs only the banner container from the layout set above.
        loadAdMobBanner(this);

        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((LinearLayout) this.navigationView.getHeaderView(0).findViewById(R.id.nav_header_layout)).setVisibility(View.VISIBLE);

        // On a recreated instance the checked drawer item is restored, and the permission request
        // runs only on a fresh start. The pager setup and both navigation listeners below always run.
        if (bundle != null) {
            // getInt gives 0 when the key is missing. A saved 1 after sharing, for example,
            // re-checks the drawer's second item.
            this.navigationView.getMenu().getItem(bundle.getInt("selected_index")).setChecked(true);
        } else {
            // A fresh start resets the shared index, since an earlier instance may have left
            // another value.
            selectedIndex = 0;
            requestStoragePermission();
        }
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of 5 covers the four neighbours any page can have, so all five fragments stay
        // alive once created.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        this.bubbleNavigation = (BubbleNavigationLinearView) findViewById(R.id.bubble_navigation);
        // Pager to bar: onPageSelected forwards each new page index to the bubble bar. The listener below
        // handles the other direction.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the bar's highlight on the page that a swipe or a bar tap landed on.
                bubbleNavigation.setCurrentActiveItem(i);
            }

        });
        this.bubbleNavigation.setNavigationChangeListener(new BubbleNavigationChangeListener() {
            @Override
            public void onNavigationChanged(View view, int i) {
                // true animates the scroll. The pager then reports the selection back through
                // onPageSelected above.
                viewPager.setCurrentItem(i, true);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home button is handled here. It is routed to onBackPressed, so it
        // closes an open drawer first; other items go to the default handler.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under the same key that onCreate reads back on recreation.
        bundle.putInt("selected_index", selectedIndex);
    }



    /**
     * Needs drawerLayout already set by onCreate. The toggle ties the toolbar's drawer icon to
     * open and close events, and syncState makes the icon match the drawer's present state.
     */
    public void setupDrawerToggle(Toolbar toolbar) {
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }
        };
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();
    }

    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page on screen is resumed; the other live pages are
            // held at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }


        @Override
        public int getCount() {
            return MainActivity.pageCount;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Titles follow the same 0 to 4 order as getItem, and any other index returns null.
            if (i == 0) {
                return MainActivity.this.getResources().getString(R.string.title_home);
            }
            if (i == 1) {
                return MainActivity.this.getResources().getString(R.string.title_search);
            }
            if (i == 2) {
                return MainActivity.this.getResources().getString(R.string.title_like);
            }
            if (i == 3) {
                return MainActivity.this.getResources().getString(R.string.title_list);
            }
            if (i != 4) {
                return null;
            }
            return MainActivity.this.getResources().getString(R.string.title_person);
        }

        @Override
        public Fragment getItem(int i) {
            // Each call makes a new fragment. The pager calls this only for a position whose
            // fragment the fragment manager does not already hold.
            if (i == 0) {
                return new FirstPageFragment();
            }
            if (i == 1) {
                return new WallpaperSearchFragment();
            }
            if (i == 2) {
                return new ThirdPageFragment();
            }
            if (i == 3) {
                return new FourthPageFragment();
            }
            if (i != 4) {
                return null;
            }
            return new FifthPageFragment();
        }
    }

    public final void loadAdMobBanner(Context context) {
        // Builds a standard-size banner with the unit id from resources and starts loading it
        // before it is placed on screen.
        final BaseAdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdListener(new AdListener() {
            @Override
            public void j() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(loadAdError.toString());
                // AdMob banner failed; show the Facebook banner instead
                loadFacebookBanner();
            }

            @Override
            public void n() {
            }

            @Override
            public void p() {
            }

            @Override
            public void v() {
            }
        });
        adView.loadAd(new AdRequest.Builder().build());

        this.adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Clears the container so the AdMob view is its only child. The Facebook fallback is later
        // appended beside it.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }

    public final void loadFacebookBanner() {

        // The banner is 50 dp high. It is added to the same container the AdMob view occupies,
        // without clearing it.
        this.facebookAdView = new com.facebook.ads.AdView(this, "" + getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.facebookAdView);
        this.facebookAdView.loadAd();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermission() {
        // Asks for write access to external storage on each fresh start. onSameThread delivers the
        // callbacks on the thread that called check.
        Dexter.withActivity(this).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues straight to the system prompt without showing an explanation first.
                permissionToken.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                multiplePermissionsReport.areAllPermissionsGranted();
                // Only a permanent denial, where the system no longer prompts, leads to the dialog
                // that points to app settings. An ordinary denial does nothing.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MainActivity.this.showSettingsDialog();
                }
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError dexterError) {
                // Errors from the request itself, as distinct from a denial, are shown as a short
                // toast.
                Toast.makeText(MainActivity.this.getApplicationContext(), "Error occurred! " + dexterError.toString(), Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_title);
        builder.setMessage(R.string.permission_message);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes the dialog before leaving for the settings screen.
                dialogInterface.cancel();
                MainActivity.this.openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI selects this app's own details page, where the permission can be granted
        // by hand.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 101);
    }

}
