/*
 * Checks that the slider pages through exactly the shared list and opens at the position the
 * intent names.
 */
package sellarix.live.amoled.wallpaper.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sellarix.live.amoled.wallpaper.utilities.Constant;
import unnamed.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class ActivityImageSliderTest {
    @Test
    public void showsTheHandedWallpapersFromThePosition() {
        // The list is static, so items left from earlier work would change the count.
        Constant.arrayList.clear();
        for (String id : new String[] {"1", "2", "3"}) {
            Constant.arrayList.add(new WallpaperItem(id, id + ".png", "http://wallpapers.example/upload/" + id + ".png", "upload", 0, 0, "no", "", "1", ""));
        }
        // Position 2 is the third of three items, the last valid page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageSlider.class).putExtra("POSITION_ID", 2);
        ActivityImageSlider activity = Robolectric.buildActivity(ActivityImageSlider.class, intent).setup().get();
        // The adapter counts the shared list live, so three items give three pages.
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
